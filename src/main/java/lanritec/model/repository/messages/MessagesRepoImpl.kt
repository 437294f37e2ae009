/*
 * Stores outgoing chat messages in a local Room database, publishes them as JSON over MQTT, and
 * exposes each channel's stored messages as a stream. The send methods share one path: build a
 * message model, stamp it with a token from jwtProvider, serialize only its @Expose fields with
 * Gson, insert a MessageEntity, then publish the same JSON to the channel's publish topic. That
 * topic is either passed in or looked up from the joined channels. Delivery and read confirmations
 * take the same serialize-and-publish route but are never stored. Read processing runs in a
 * background coroutine under a lock, so overlapping calls cannot interleave its query, confirm and
 * update steps.
 */
package lanritec.model.repository.messages

import com.google.gson.GsonBuilder

import lanritec.dependencyinjection.appservices.AppLoggingService
import lanritec.dependencyinjection.appservices.AppSchedulersService
import lanritec.dependencyinjection.appservices.AppSystemService
import lanritec.extensions.getAsConvoTimestamp
import lanritec.model.aws.MqttManager
import lanritec.model.models.MessageStatus
import lanritec.model.models.messages.messages.Message
import lanritec.model.models.messages.messages.MessageDeliveryConfirmation
import lanritec.model.models.messages.messages.MessagePostback
import lanritec.model.models.messages.messages.MessageReadConfirmation
import lanritec.model.models.messages.messages.MessageTextReply
import lanritec.model.models.messages.messages.MessageType
import lanritec.model.room.daos.ChannelsDao
import lanritec.model.room.daos.ClientDao
import lanritec.model.room.daos.JoinedChannelsDao
import lanritec.model.room.daos.MessageStatusDao
import lanritec.model.room.daos.MessagesDao
import lanritec.model.room.entities.MessageEntity
import lanritec.model.room.entities.inflateMessage

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.Date
import java.util.UUID
import java.util.concurrent.locks.ReentrantLock

import javax.inject.Provider

import kotlin.concurrent.withLock

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class MessagesRepoImpl constructor(
    private val messagesDao: MessagesDao,
    private val clientDao: ClientDao,
    private val mqttManager: MqttManager,
    private val schedulersService: AppSchedulersService,
    private val joinedChannelsDao: JoinedChannelsDao,
    private val messageStatusDao: MessageStatusDao,
    private val channelsDao: ChannelsDao,
    private val systemService: AppSystemService,
    private val loggingService: AppLoggingService,
    private val jwtProvider: Provider<String>
) : MessagesRepo {

    /**
     * Guards the whole query, confirm and update sequence in processAllUnreadInChannel; no other
     * method takes it.
     */
    private val processUnreadLock = ReentrantLock()

    /**
     * distinctUntilChanged compares the raw entity lists, so a DAO re-emission with equal contents
     * is dropped before any inflation work.
     */
    override fun observeMessagesForChannel(channelCode: String): Observable<List<Message>> =
        messagesDao.getMessagesForChannelStream(channelCode).subscribeOn(Schedulers.io())
            .distinctUntilChanged()
            .map { it.map { it.inflateMessage() } }


    /**
     * Synchronous DAO query that runs on whatever thread the caller is on.
     */
    override fun hasMessages(channelCode: String): Boolean =
        messagesDao.hasMessagesForChannelSync(channelCode)

    override fun sendGetStartedMessage(channelCode: String, publishTopic: String) {
        // Without a stored client id nothing is stored or sent, and the caller gets no signal.
        clientDao.getClientId()?.let { clientId ->
            val messageId = UUID.randomUUID().toString()
            val timeSent = Date().getAsConvoTimestamp()
            val postback =
                MessagePostback(
                    id = messageId,
                    threadId = "",
                    text = "",
                    recipient = channelCode,
                    sender = clientId,
                    timestamp = timeSent,
                    payload = "GET_STARTED"
                )
            loggingService.logMessage(this, "publish topic: $publishTopic")
            // Subscribing here starts the work on schedulersService.io and returns at once; the
            // Boolean result is discarded.
            sendReply(
                replyMessage = postback,
                channelCode = channelCode,
                publishTopic = publishTopic,
            ).subscribe()
        }
    }

    override fun sendGoToMessage(
        destinationChannelCode: String,
        currentChannelCode: String,
        convoId: String,
        publishTopic: String
    ) {
        // Unlike sendGetStartedMessage, this runs on the caller's thread, and the entity is stored
        // under currentChannelCode even though the recipient is the destination channel.
        clientDao.getClientId()?.let { clientId ->
            val messageId = UUID.randomUUID().toString()
            val timeSent = Date().getAsConvoTimestamp()
            // For destination "sales" and convoId "42" the payload becomes "GOTO_sales_42".
            val postback =
                MessagePostback(
                    id = messageId,
                    threadId = "",
                    text = "",
                    recipient = destinationChannelCode,
                    sender = clientId,
                    timestamp = timeSent,
                    payload = "GOTO_${destinationChannelCode}_${convoId}"
                )
            loggingService.logMessage(this, "publish topic: $publishTopic")
            val messageEntity = MessageEntity(
                messageID = postback.id,
                metadata = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
                    .toJson(postback.annotateWithToken()),
                channelCode = currentChannelCode,
                type = postback.type
            )
            loggingService.logMessage(this, messageEntity.metadata)
            messagesDao.insertMessages(messageEntity)
            // metadata was set from the Gson string just above, which is why the non-null
            // assertion holds here.
            mqttManager.publish(messageEntity.metadata!!, publishTopic)
        }
    }

    /**
     * Succeeds with Unit even when nothing is sent, which happens when the channel is not joined
     * or there is no client id.
     */
    override fun sendTextReply(text: String, channelCode: String): Single<Unit> =
        Single.fromCallable {
            // There is no subscribeOn, so the subscriber must pick a background scheduler or this
            // assertion trips.
            systemService.assertNotMainThread()
            val publishTopic =
                joinedChannelsDao.getJoinedChannels().find { it.code == channelCode }?.getTopicPublish
            val clientId = clientDao.getClientId()
            if (publishTopic != null && clientId != null) {
                val messageReply = MessageTextReply(text, channelCode, clientId)
                val messageEntity = MessageEntity(
                    messageID = messageReply.id,
                    metadata = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
                        .toJson(messageReply.annotateWithToken()),
                    channelCode = channelCode,
                    type = MessageType.TEXT_REPLY.typeField
                )
                messagesDao.insertMessages(messageEntity)
                loggingService.logMessage(this, messageEntity.metadata)
                mqttManager.publish(messageEntity.metadata!!, publishTopic)
            }
        }

    /**
     * Looks up the channel by replyMessage.channelCode but stores the entity under
     * replyMessage.recipient.
     */
    override fun sendPostback(
        replyMessage: MessagePostback,
        questionTableId: Long
    ): Single<Boolean> =
        Single.create { emitter ->
            systemService.assertNotMainThread()
            val channelTableId =
                channelsDao.getChannelsTableIdByChannelCode(replyMessage.channelCode)
            if (channelTableId != null) {
                val publishTopic = joinedChannelsDao.getJoinedChannels()
                    .find { it.channelTableId == channelTableId }?.getTopicPublish
                if (publishTopic != null) {
                    val messageEntity = MessageEntity(
                        messageID = replyMessage.id,
                        metadata = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
                            .toJson(replyMessage.annotateWithToken()),
                        channelCode = replyMessage.recipient,
                        type = replyMessage.type
                    )
                    loggingService.logMessage(this, messageEntity.metadata)
                    messagesDao.insertMessages(messageEntity)
                    // Once the reply is stored, the quick reply buttons on the question row and
                    // any carousel messages for the recipient are removed so the choices are no
                    // longer offered, and only then is the reply published.
                    removeActions(questionTableId)
                    removeMessagesForType(replyMessage.recipient, MessageType.CAROUSEL.typeField)
                    mqttManager.publish(messageEntity.metadata!!, publishTopic)
                }
            }
            // Emits true on every path, including when the channel or topic was not found.
            emitter.onSuccess(true)
        }

    /**
     * Moves sendReplyMessageAction onto schedulersService.io and reports true once it returns.
     */
    override fun sendReply(
        replyMessage: Message,
        channelCode: String,
        publishTopic: String
    ): Single<Boolean> =
        Single.create<Boolean> {
            sendReplyMessageAction(replyMessage, channelCode, publishTopic)
            it.onSuccess(true)
        }.subscribeOn(schedulersService.io)

    /**
     * Not part of the MessagesRepo interface; does the insert and publish synchronously on the
     * caller's thread.
     */
    fun sendReplyMessageAction(
        replyMessage: Message,
        channelCode: String,
        publishTopic: String
    ) {
        val messageEntity = MessageEntity(
            messageID = replyMessage.id,
            metadata = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
                .toJson(replyMessage.annotateWithToken()),
            channelCode = channelCode,
            type = replyMessage.type
        )
        loggingService.logMessage(this, messageEntity.metadata)
        messagesDao.insertMessages(messageEntity)
        mqttManager.publish(messageEntity.metadata!!, publishTopic)
    }

    override fun removeMessagesForType(channelCode: String, type: String) {
        messagesDao.deleteTypeOfMessageInChannel(type = type, channelCode = channelCode)
    }

    /**
     * Whenever a new message is saved in a channel, every stored carousel there is dropped first,
     * so a newly saved carousel replaces the old one.
     */
    override fun saveMessage(message: MessageEntity) {
        messagesDao.deleteTypeOfMessageInChannel(
            type = MessageType.CAROUSEL.typeField,
            channelCode = message.channelCode
        )
        messagesDao.insertMessages(message)
    }

    /**
     * messageTableId is the database row id, not the message's string id.
     */
    override fun removeActions(messageTableId: Long) {
        messagesDao.removeQuickReplyButtons(messageTableId)
    }

    override fun sendDeliveryConfirmation(message: Message, channelCode: String) {
        // Typing indicators and messages of type "signup" get no delivery confirmation.
        if (message.type != MessageType.TYPING_INDICATOR.typeField && message.type != "signup") {
            // findLast picks the last joined channel with this code if several entries match.
            clientDao.getClientId()?.let { clientId ->
                joinedChannelsDao.getJoinedChannels().findLast { it.code == channelCode }?.let { channel ->
                    val confirmationMessage =
                        MessageDeliveryConfirmation(channel.code, clientId, message.threadId, message.id)
                    val json = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
                        .toJson(confirmationMessage.annotateWithToken())
                    loggingService.logMessage(this, "Delivered: $json")
                    mqttManager.publish(json, channel.getTopicPublish)
                }
            }
        }
    }


    /**
     * Called only from processAllUnreadInChannel, once for each unread message.
     */
    private fun sendReadConfirmation(messageId: String, threadId: String?, channelCode: String) {
        clientDao.getClientId()?.let { clientId ->
            joinedChannelsDao.getJoinedChannels().findLast { it.code == channelCode }?.let { channel ->
                val confirmationMessage =
                    MessageReadConfirmation(channel.code, clientId, threadId, messageId)
                val json = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
                    .toJson(confirmationMessage.annotateWithToken())
                loggingService.logMessage(this, "Read: $json")
                mqttManager.publish(json, channel.getTopicPublish)
            }
        }
    }

    /**
     * Returns UNKNOWN for every message, without any lookup.
     */
    override fun getMessageStatus(message: Message): MessageStatus =
        MessageStatus.UNKNOWN

    override fun processAllUnreadInChannel(channelCode: String, onlyNotInQueue: Boolean) {
        // Fire and forget: the call returns immediately and the work runs in a GlobalScope
        // coroutine on the IO dispatcher.
        GlobalScope.launch(Dispatchers.IO) {
            processUnreadLock.withLock {
                // Loads the channel's messages whose status is DELIVERED and inflates them so
                // their id, threadId and type are available.
                val unreadMessages = messageStatusDao.getAllMessagesForChannelForStatusNotInQueue(
                    channelCode, MessageStatus.DELIVERED.dbValue
                ).map { it.inflateMessage() }
                unreadMessages.forEach {
                    // As with delivery confirmations, "signup" messages are skipped, but they are
                    // still marked READ below.
                    if (it.type != "signup")
                        sendReadConfirmation(it.id, it.threadId, channelCode)
                }
                // Runs after all confirmations are published, so a second caller waiting on the
                // lock finds no DELIVERED rows and sends nothing again.
                messageStatusDao.updateStatusForAllMessagesForChannelForStatus(
                    channelCode,
                    MessageStatus.DELIVERED.dbValue,
                    MessageStatus.READ.dbValue
                )
            }
        }
    }

    /**
     * Mutates the receiver in place and returns it so it can be passed straight to toJson; the
     * provider is queried anew on every call.
     */
    private fun <T : Message> T.annotateWithToken(): T {
        this.token = jwtProvider.get()
        return this
    }


}
