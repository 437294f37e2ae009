package lanritec.ui.fragments.convo.adapter.convomessages.base

import androidx.recyclerview.widget.DiffUtil

import lanritec.model.models.messages.messages.Message
import lanritec.model.models.messages.messages.MessagePostback
import lanritec.model.models.messages.messages.interfaces.MessageWithActions
import lanritec.model.models.messages.messages.interfaces.MessageWithReceivedTime

/**
 * Rows match by message id; contents match only if text, stack type and the type-specific checks
 * below all agree.
 */
class ConvoDiffCallback : DiffUtil.ItemCallback<Message>() {

    override fun areItemsTheSame(oldItem: Message, newItem: Message): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Message, newItem: Message): Boolean {
        val quickRepliesTheSame = quickRepliesTheSame(oldItem, newItem)
        val receivedTimesTheSame = receivedTimesTheSame(oldItem, newItem)
        val repliesTheSame = repliesTheSame(oldItem, newItem)
        // All three helpers run before combining, and any single difference marks the row as
        // changed.
        return quickRepliesTheSame && receivedTimesTheSame && repliesTheSame &&
                oldItem.text == newItem.text &&
                oldItem.stackType == newItem.stackType
    }

    private fun repliesTheSame(oldItem: Message, newItem: Message): Boolean {
        val areSame: Boolean
        // Checked only when both messages are postbacks; any other pairing counts as unchanged
        // here.
        if (oldItem is MessagePostback && newItem is MessagePostback) {
            areSame = oldItem.isCorrectAnswer == newItem.isCorrectAnswer
        } else {
            areSame = true
        }
        return areSame
    }

    private fun receivedTimesTheSame(oldItem: Message, newItem: Message): Boolean {
        val areTheSame : Boolean
        areTheSame = if (oldItem !is MessageWithReceivedTime
                || newItem !is MessageWithReceivedTime) {
            true
        } else {
            oldItem.isTimeShown == newItem.isTimeShown
        }
        return areTheSame
    }

    private fun quickRepliesTheSame(oldMessage: Message, newMessage: Message): Boolean {
        val areTheSame : Boolean
        areTheSame = if (oldMessage !is MessageWithActions
                || newMessage !is MessageWithActions) {
            true
        } else {
            val oldActionsToCompare = oldMessage.actions
            val newActionsToCompare = newMessage.actions
            // Only the number of actions is compared, so edited action text with the same count is
            // not a content change.
            oldActionsToCompare.size == newActionsToCompare.size
        }
        return areTheSame
    }
}
