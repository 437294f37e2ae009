/*
 * Shows an outgoing text reply bubble with a received-time label. Setting the stack type first
 * stores it through the parent class, then sets the bubble background to that type's outgoing
 * drawable and refreshes the divider.
 */
package lanritec.ui.fragments.convo.adapter.viewholders

import android.view.View
import android.widget.TextView

import com.inconvo_sdk.R

import lanritec.model.models.messages.messages.MessageStackType
import lanritec.ui.fragments.convo.adapter.viewholders.interfaces.MessageWithReceivedTimeViewHolder
import lanritec.ui.fragments.convo.adapter.viewholders.interfaces.MessageWithTextViewHolder

class TextReplyMessageViewHolder(itemView: View): ConvoViewHolder(itemView), MessageWithTextViewHolder, MessageWithReceivedTimeViewHolder {
    override val messageHolder = itemView.findViewById<TextView>(R.id.messageHolder)
    override var stackType: MessageStackType
        get() = super.stackType
        set(value) {
            super.stackType = value
            messageHolder.setBackgroundResource(stackType.outgoingDrawable)
            updateDivider()
        }
    /**
     * Fixed to false, because this holder only ever shows outgoing bubbles.
     */
    override val isMessageIncoming = false
    override var _isTimeShown = false
    /**
     * The view is looked up on each read. The safe cast gives null when the view is missing or is
     * not a TextView.
     */
    override val timeLabel: TextView?
        get() = itemView.findViewById<View>(R.id.receivedTimeHolder) as? TextView
    override val receivedTimeTriggerArea: View?
        get() = itemView.findViewById(R.id.messageHolder)
}
