/*
 * A date badge row that exposes its badge TextView as messageHolder, so that text-handling code
 * can fill it like any message.
 */
package lanritec.ui.fragments.convo.adapter.viewholders

import android.view.View
import android.widget.TextView
import com.inconvo_sdk.R
import lanritec.ui.fragments.convo.adapter.viewholders.interfaces.MessageWithTextViewHolder

internal class DateBadgeViewHolder(itemView: View): ConvoViewHolder(itemView), MessageWithTextViewHolder {
    val badge = itemView.findViewById<TextView>(R.id.badge)
    override val messageHolder get() = badge
}
