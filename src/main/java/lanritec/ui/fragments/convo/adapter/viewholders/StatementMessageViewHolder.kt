/*
 * Binds an incoming plain-text message with an avatar and a received time, and looks up each view
 * again on every access instead of keeping it. Setting stackType updates the base class, switches
 * the bubble to that position's incoming drawable, then refreshes the divider and the image.
 */
package lanritec.ui.fragments.convo.adapter.viewholders

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.inconvo_sdk.R

import lanritec.model.models.messages.messages.MessageStackType
import lanritec.ui.fragments.convo.adapter.viewholders.interfaces.MessageWithAvatarViewHolder
import lanritec.ui.fragments.convo.adapter.viewholders.interfaces.MessageWithReceivedTimeViewHolder
import lanritec.ui.fragments.convo.adapter.viewholders.interfaces.MessageWithTextViewHolder

class StatementMessageViewHolder(itemView: View) : ConvoViewHolder(itemView), MessageWithTextViewHolder, MessageWithAvatarViewHolder, MessageWithReceivedTimeViewHolder {

    override val context: Context
        get() = itemView.context
    override val isMessageIncoming = true
    override var _isTimeShown = false

    override var stackType: MessageStackType
        get() = super.stackType
        set(value) {
            super.stackType = value
            // The background follows the stack type, so each grouped bubble gets the drawable for
            // its position.
            messageHolder.setBackgroundResource(value.incomingDrawable)
            updateDivider()
            updateImage()
        }

    override val messageHolder: TextView
        get() = itemView.findViewById(R.id.messageHolder)
    override val avatar: ImageView
        get() = itemView.findViewById(R.id.avatar)
    override val timeLabel: TextView?
        get() = itemView.findViewById<View>(R.id.receivedTimeHolder) as? TextView
    override val receivedTimeTriggerArea: View?
        get() = itemView.findViewById(R.id.messageHolder)
}
