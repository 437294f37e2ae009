/*
 * Contract for holders showing an optional image, with a tap callback given its URI and a stacking
 * setup.
 */
package lanritec.ui.fragments.convo.adapter.viewholders.interfaces

import lanritec.model.models.messages.messages.MessageStackType

internal interface MessageWithImageViewHolder {
    fun setUpImage(imageUri: String?, callback:(imageUri:String) -> Unit)
    fun setStackWithImage(stackType: MessageStackType, imageUri: String?)
}
