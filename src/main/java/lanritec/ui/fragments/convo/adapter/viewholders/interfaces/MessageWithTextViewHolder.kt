/*
 * Contract for holders exposing the TextView that shows a message's text.
 */
package lanritec.ui.fragments.convo.adapter.viewholders.interfaces

import android.widget.TextView

internal  interface MessageWithTextViewHolder {
    val messageHolder: TextView
}
