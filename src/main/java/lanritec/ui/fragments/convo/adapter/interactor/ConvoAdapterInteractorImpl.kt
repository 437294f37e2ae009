/*
 * Handles carousel taps, quick-reply taps and share presses coming from the conversation list. A
 * carousel tap becomes a postback that is saved locally. A quick reply either returns a goto
 * payload or sends a postback through the repository. A share press builds a plain-text send
 * intent and passes it to the intent service. Postbacks swap the original sender and recipient, so
 * the reply goes back the other way.
 */
package lanritec.ui.fragments.convo.adapter.interactor

import android.content.Intent

import com.google.gson.Gson

import lanritec.dependencyinjection.appservices.AppIntentService
import lanritec.dependencyinjection.appservices.AppSchedulersService
import lanritec.model.models.messages.messages.CarouselItem
import lanritec.model.models.messages.messages.Message
import lanritec.model.models.messages.messages.MessageAction
import lanritec.model.models.messages.messages.MessagePostback
import lanritec.model.models.messages.messages.interfaces.MessageWithActions
import lanritec.model.models.messages.messages.interfaces.MessageWithShare
import lanritec.model.repository.messages.MessagesRepo
import lanritec.model.room.entities.MessageEntity

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class ConvoAdapterInteractorImpl(
    private val messagesRepo: MessagesRepo,
    private val schedulersService: AppSchedulersService,
    private val shareService: AppIntentService
) : ConvoAdapterInteractor {

    override fun onCarouselImageClicked(
        channelCode: String, message: Message, item: CarouselItem
    ) {
        val carouselTitle = item.title
        // The carousel title becomes the postback text, with an empty payload.
        val msgPostback = MessagePostback(
            id = UUID.randomUUID().toString(),
            threadId = message.threadId,
            text = carouselTitle,
            sender = message.recipient,
            recipient = message.sender,
            timestamp = MessagePostback.createTimestamp(),
            mediaUri = item.media_uri,
            payload = ""
        )
        // The postback is stored as its Gson JSON in the entity metadata, keyed by the postback's
        // own id.
        val jsonString = Gson().toJson(msgPostback)
        val messageEntity = MessageEntity(
            messageID = msgPostback.id,
            metadata = jsonString,
            channelCode = msgPostback.channelCode,
            type = msgPostback.type
        )
        // Runs on the IO dispatcher in the global scope, and the method returns without waiting.
        // The save runs before messages of the tapped message's type are removed.
        GlobalScope.launch (Dispatchers.IO) {
            messagesRepo.saveMessage(messageEntity)
            messagesRepo.removeMessagesForType(msgPostback.channelCode, message.type)
        }
    }

    /**
     * Triggered any type of custom web share from the recycler view
     *
     * @param share : object with share data
     */
    override fun onTriviaSharePressed(channelCode: String, share: MessageWithShare) {
        val url = share.getShareUrl(channelCode)
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "text/plain"
        // Title and subtitle are joined by a newline into the title extra, while the URL goes in
        // as the text extra.
        shareIntent.putExtra(
            Intent.EXTRA_TITLE,
            share.shareTitle + "\n" + share.shareSubtitle
        )
        shareIntent.putExtra(Intent.EXTRA_TEXT, url)
        shareService.startShareActivity(shareIntent)
    }

    /**
     * Returns goto action if event should be interpreted as goto
     */
    override fun onQuickReplyPressed (
        channelCode: String,
        quickReply: MessageWithActions,
        messageAction: ConvoAdapterAction
    ) : String? {
        // Dont send goto
        if (messageAction.payload != null && messageAction.payload!!.startsWith("GOTO_")) {
            // For example, a payload of GOTO_x is returned unchanged and no postback is built or
            // sent.
            return messageAction.payload
        } else {
            // Links the postback to the quick reply through messageId. A missing text or payload
            // becomes an empty string, and isCorrectAnswer is set only when the action is a
            // MessageAction, otherwise null.
            val msgPostback = MessagePostback(
                messageId = quickReply.id,
                id = UUID.randomUUID().toString(),
                threadId = quickReply.threadId,
                text = messageAction.text ?: "",
                sender = quickReply.recipient,
                recipient = quickReply.sender,
                timestamp = MessagePostback.createTimestamp(),
                isCorrectAnswer = (messageAction as? MessageAction)?.isCorrectAnswer,
                payload = messageAction.payload ?: ""
            )
            // The send runs on the io scheduler, and this method returns before it finishes. A failed
            // send is ignored.
            messagesRepo.sendPostback(msgPostback, quickReply.tableId)
                .subscribeOn(schedulersService.io)
                .subscribe({}, {})
            // Null signals that the tap was sent as a postback rather than returned as a goto.
            return null
        }
    }
}
