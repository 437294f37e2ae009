/*
 * Contract for holders with a share button: set its text and tap callback.
 */
package lanritec.ui.fragments.convo.adapter.viewholders.interfaces

internal interface MessageWithShareViewHolder {
    fun setUpShareButton(buttonText:String,callback: () -> Unit)

}
