package lanritec.model.repository.incomingmessages

import lanritec.dependencyinjection.appservices.AppSchedulersService
import lanritec.model.models.messages.messages.MessageType
import lanritec.model.models.messages.messages.MessageTypingIndicator
import lanritec.model.room.daos.MessageStatusDao
import lanritec.model.room.daos.MessagesDao
import lanritec.model.room.entities.MessageEntity
import lanritec.model.room.entities.inflateMessage

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

internal class IncomingMessagesRepoImpl(
        private val messageStatusDao: MessageStatusDao,
        private val messagesDao: MessagesDao,
        private val schedulersService: AppSchedulersService
) : IncomingMessagesRepo {

    private var currentTypingIndicatorId: String? = null
    private var lastMessageType: MessageType? = null

    /**
     * A channel with no entry counts as not queuing.
     */
    private var shouldInsertIntoQueueForChannel = hashMapOf<String, Boolean>()
    private var queuedMessages: List<MessageEntity> = emptyList()

    private val typingIndicatorDisposable = CompositeDisposable()
    private val queuedMessagesDisposable: Disposable

    init {
        // Keeps queuedMessages at the DAO's latest emission, so areMessagesInTheQueueForChannel
        // checks a snapshot, not a fresh query.
        queuedMessagesDisposable = messagesDao.getQueuedMessages()
                .subscribeOn(schedulersService.io)
                .subscribe { queuedMessages = it }
    }

    @Synchronized
    override fun saveIncomingMessage(message: MessageEntity): Single<Long> {
        // Ignore subsequent incoming typing indicators
        val inflatedMessage = message.inflateMessage()
        val messageType = inflatedMessage.messageType
        if (messageType == MessageType.TYPING_INDICATOR && lastMessageType == MessageType.TYPING_INDICATOR) {
            // A typing indicator right after another saved message of that type is dropped
            // unsaved, and -1 stands in for a row id. lastMessageType is not per channel.
            return Single.just(-1)
        }
        lastMessageType = messageType

        // Check if messages for channel should be put into the queue
        message.setInQueue(shouldInsertIntoQueueForChannel[message.channelCode] ?: false)
        // If the incoming message is not in the queue, then we should instantly remove current typing indicator (if any)
        if (!message.isInQueue() && currentTypingIndicatorId != null) {
            // Deletes the indicator before a message that shows at once is inserted.
            removeTypingIndicator()
        }

        // Typing indicators are stored too. The task below deletes the row later by id.
        val insertion = messageStatusDao.insertMessageAndSetStatusToDeliveredAsync(message)

        if (isTypingIndicator(message)) {
            val typingIndicator = message.inflateMessage() as MessageTypingIndicator
            startClearTypingIndicatorTasks(typingIndicator)
        }

        return insertion
    }

    private fun isTypingIndicator(message: MessageEntity): Boolean {
        return message.type == MessageType.TYPING_INDICATOR.typeField
    }

    private fun startClearTypingIndicatorTasks(typingIndicator: MessageTypingIndicator) {
        // Set before the next message is saved: while the flag is true, messages for the channel
        // are saved with inQueue set.
        shouldInsertIntoQueueForChannel[typingIndicator.channelCode] = true
        currentTypingIndicatorId = typingIndicator.id
        typingIndicatorDisposable.add(
                Observable.fromCallable {
                    // This runs on an io thread, blocking it for minDuration plus
                    // maxMinDurationDifference (none when that is negative).
                    // Wait for the minimum duration
                    Thread.sleep(typingIndicator.minDuration ?: 0L)
                    // Stop queuing incoming messages for the channel
                    shouldInsertIntoQueueForChannel[typingIndicator.channelCode] = false
                    // If there are messages waiting in the queue already - skip this and move on
                    if (!areMessagesInTheQueueForChannel(typingIndicator.channelCode)) {
                        // Wait for max-min interval, if message didn't arrive
                        Thread.sleep(typingIndicator.maxMinDurationDifference.coerceAtLeast(0))
                    }
                    // Timeout passed. Hide typing indicator
                    removeTypingIndicator()
                    // Show the queued messages
                    displayQueuedMessages(typingIndicator.sender)
                }
                        .subscribeOn(schedulersService.io)
                        .subscribe()
        )
    }

    /**
     * Does nothing when no indicator is tracked. Clearing the id stops a second delete.
     */
    private fun removeTypingIndicator() {
        currentTypingIndicatorId?.let {
            messagesDao.deleteMessage(it)
            currentTypingIndicatorId = null
        }
    }

    private fun displayQueuedMessages(channelCode: String) {
        messagesDao.removeFromQueueForChannel(channelCode)
    }

    private fun areMessagesInTheQueueForChannel(channelCode: String): Boolean {
        return queuedMessages.any { it.channelCode == channelCode }
    }
}
