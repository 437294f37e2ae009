/*
 * Binds an incoming message made of a text bubble, an avatar and a horizontally scrolling row of
 * quick-reply buttons. Setting stackType applies the incoming bubble drawable and refreshes both
 * the divider and the avatar image. setUpButtons rebuilds the row on every bind. Link actions that
 * carry a URL navigate to a web preview, and every other action goes to the callback together with
 * the adapter position. disableButtons disables each QuickReplyButton currently in the row.
 */
package lanritec.ui.fragments.convo.adapter.viewholders

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.navigation.Navigation
import com.inconvo_sdk.R
import lanritec.extensions.getMessageBubbleOffset
import lanritec.model.models.messages.messages.MessageAction
import lanritec.model.models.messages.messages.MessageStackType
import lanritec.ui.fragments.convo.adapter.viewholders.customviews.QuickReplyButton
import lanritec.ui.fragments.convo.adapter.viewholders.interfaces.MessageWithActionsViewHolder
import lanritec.ui.fragments.convo.adapter.viewholders.interfaces.MessageWithAvatarViewHolder
import lanritec.ui.fragments.convo.adapter.viewholders.interfaces.MessageWithReceivedTimeViewHolder
import lanritec.ui.fragments.convo.adapter.viewholders.interfaces.MessageWithTextViewHolder

class QuickReplyMessageViewHolder(itemView: View) : ConvoViewHolder(itemView),
    MessageWithActionsViewHolder,
    MessageWithTextViewHolder, MessageWithAvatarViewHolder,
    MessageWithReceivedTimeViewHolder  {

    override val isMessageIncoming = true

    override var _isTimeShown: Boolean = false

    override val timeLabel: TextView? = itemView.findViewById<View>(R.id.receivedTimeHolder) as? TextView

    override val receivedTimeTriggerArea: View? = itemView.findViewById(R.id.messageHolder)

    init {
        // Empties the row so that only buttons added by setUpButtons appear.
        itemView.findViewById<LinearLayout>(R.id.buttonsHolder).removeAllViews()
        // The left padding lines the buttons up with the message bubble offset.
        itemView.findViewById<HorizontalScrollView>(R.id.buttonsBar).setPadding(itemView.getMessageBubbleOffset(), 0,0,0)
    }

    override var stackType: MessageStackType
        get() = super<ConvoViewHolder>.stackType
        set(value) {
            super<ConvoViewHolder>.stackType = value
            messageHolder.setBackgroundResource(stackType.incomingDrawable)
            updateDivider()
            // Runs after the super setter, so the avatar update sees the new stack type.
            updateImage()
        }

    override fun  setUpButtons(
        position: Int,
        messageActions: List<MessageAction>?,
        callback: ((MessageAction, Int) -> Unit)?
    ) {
        // A recycled holder would otherwise keep the previous message's buttons.
        itemView.findViewById<LinearLayout>(R.id.buttonsHolder).removeAllViews()
        // Actions with null text are skipped, and a null list leaves the row empty.
        messageActions?.filter { it.text != null }?.forEach {
            val button = QuickReplyButton(this.itemView.context, it.text ?: "")
            button.setLabel(it.text ?: "")
            button.setIcon(it.media_uri)
            button.setOnClickListener {
                // A link action without a URL falls through to the callback instead of navigating.
                if (it.type == "link" && it.url != null) {
                    val bundle = Bundle().apply {
                        putString("web_preview_url", it.url)
                    }
                    Navigation.findNavController(itemView).navigate(R.id.action_global_fragmentWebPreview, bundle)
                } else {
                    callback?.invoke(it, position)
                }
            }
            itemView.findViewById<LinearLayout>(R.id.buttonsHolder).addView(button)
        }
    }

    override fun disableButtons() {
        // Only QuickReplyButton children are affected, so any other view in the row keeps its
        // state.
        itemView.findViewById<LinearLayout>(R.id.buttonsHolder)?.children?.filterIsInstance<QuickReplyButton>()?.forEach { it.disable() }
    }

    /**
     * These getters search the view tree on every access rather than caching the views.
     */
    override val messageHolder: TextView
        get() = itemView.findViewById<TextView>(R.id.messageHolder)
    override val context: Context
        get() = itemView.context
    override val avatar: ImageView
        get() = itemView.findViewById(R.id.avatar)
}
