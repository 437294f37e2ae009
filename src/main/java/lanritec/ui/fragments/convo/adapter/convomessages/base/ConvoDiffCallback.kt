/*
 * Tells the RecyclerView list differ how to match chat messages across two lists and when a
 * matched message needs rebinding. Identity rests on the message id alone. Content equality needs
 * equal text and stack type plus three type-specific checks. Each of those checks passes unless
 * both messages implement the interface it looks at.
 */
package lanritec.ui.fragments.convo.adapter.convomessages.base

import androidx.recyclerview.widget.DiffUtil

import lanritec.model.models.messages.messages.Message
import lanritec.model.models.messages.messages.MessagePostback
import lanritec.model.models.messages.messages.interfaces.MessageWithActions
import lanritec.model.models.messages.messages.interfaces.MessageWithReceivedTime

class ConvoDiffCallback : DiffUtil.ItemCallback<Message>() {

    override fun areItemsTheSame(oldItem: Message, newItem: Message): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Message, newItem: Message): Boolean {
        val quickRepliesTheSame = quickRepliesTheSame(oldItem, newItem)
        val receivedTimesTheSame = receivedTimesTheSame(oldItem, newItem)
        val repliesTheSame = repliesTheSame(oldItem, newItem)
        return quickRepliesTheSame && receivedTimesTheSame && repliesTheSame &&
                oldItem.text == newItem.text &&
                oldItem.stackType == newItem.stackType
    }

    /**
     * Postbacks differ only when their correct-answer flags differ; any other pairing of message
     * types passes.
     */
    private fun repliesTheSame(oldItem: Message, newItem: Message): Boolean {
        return if (oldItem is MessagePostback && newItem is MessagePostback) {
            oldItem.isCorrectAnswer == newItem.isCorrectAnswer
        } else {
            true
        }
    }

    private fun receivedTimesTheSame(oldItem: Message, newItem: Message): Boolean {
        return if (oldItem !is MessageWithReceivedTime
                || newItem !is MessageWithReceivedTime) {
            true
        } else {
            // Only the flag for showing the time is compared, not the received time itself.
            oldItem.isTimeShown == newItem.isTimeShown
        }
    }

    private fun quickRepliesTheSame(oldMessage: Message, newMessage: Message): Boolean {
        return if (oldMessage !is MessageWithActions
                || newMessage !is MessageWithActions) {
            true
        } else {
            // Only the counts are compared, so two messages that each have two actions count as
            // equal even when the action labels differ.
            oldMessage.actions.size == newMessage.actions.size
        }
    }
}
