/*
 * Contract for a channel's messages: observing them as a stream, saving and pruning local entries,
 * processing unread ones, and sending replies, postbacks, delivery confirmations and navigation
 * messages, some to a given publish topic.
 */
package lanritec.model.repository.messages

import lanritec.model.models.MessageStatus
import lanritec.model.models.messages.messages.Message
import lanritec.model.models.messages.messages.MessagePostback
import lanritec.model.room.entities.MessageEntity
import io.reactivex.Observable
import io.reactivex.Single

internal interface MessagesRepo {
    fun observeMessagesForChannel(channelCode: String): Observable<List<Message>>

    /**
     * Returns a plain Boolean rather than an Rx type, so the caller gets the answer on its own
     * thread.
     */
    fun hasMessages(channelCode: String): Boolean

    /**
     * onlyNotInQueue defaults to false, so callers that omit it get the unrestricted form.
     */
    fun processAllUnreadInChannel(channelCode: String, onlyNotInQueue: Boolean = false)

    fun removeActions(messageTableId: Long)

    fun removeMessagesForType(channelCode: String, type: String)

    fun saveMessage(message: MessageEntity)

    fun sendDeliveryConfirmation(message: Message, channelCode: String)

    fun sendGetStartedMessage(channelCode: String, publishTopic: String)

    fun sendPostback(replyMessage: MessagePostback, questionTableId: Long): Single<Boolean>

    fun sendReply(replyMessage: Message, channelCode: String, publishTopic: String): Single<Boolean>

    fun sendGoToMessage(
        destinationChannelCode: String,
        currentChannelCode: String,
        convoId: String,
        publishTopic: String
    )

    fun sendTextReply(text: String, channelCode: String): Single<Unit>

    fun getMessageStatus(message: Message): MessageStatus
}
