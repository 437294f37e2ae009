/*
 * Feeds a chat conversation's messages into a RecyclerView, one row per message. On creation it
 * injects its presenter and interactor, then subscribes to a chain that first loads the channel's
 * avatar URL and then streams message lists; each list replaces the rows wholesale. Row views are
 * built reflectively from the message type, and binding matches each capability interface the
 * message implements against the one its view holder implements. Tapping a row's received time
 * shows the time on that row only, and a five-second timer hides it again.
 */
package lanritec.ui.fragments.convo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import lanritec.extensions.tryOrNull
import lanritec.model.models.messages.messages.Message
import lanritec.model.models.messages.messages.MessageCarousel
import lanritec.model.models.messages.messages.MessagePostback
import lanritec.model.models.messages.messages.MessageType
import lanritec.model.models.messages.messages.interfaces.MessageWithActions
import lanritec.model.models.messages.messages.interfaces.MessageWithAvatar
import lanritec.model.models.messages.messages.interfaces.MessageWithImage
import lanritec.model.models.messages.messages.interfaces.MessageWithReceivedTime
import lanritec.model.models.messages.messages.interfaces.MessageWithShare
import lanritec.model.models.messages.messages.interfaces.MessageWithText
import lanritec.model.models.messages.messages.interfaces.MessageWithTitle
import lanritec.ui.fragments.convo.adapter.convomessages.base.ConvoDiffCallback
import lanritec.ui.fragments.convo.adapter.interactor.ConvoAdapterInteractor
import lanritec.ui.fragments.convo.adapter.presenter.ConvoAdapterPresenter
import lanritec.ui.fragments.convo.adapter.viewholders.CarouselViewHolder
import lanritec.ui.fragments.convo.adapter.viewholders.ConvoViewHolder
import lanritec.ui.fragments.convo.adapter.viewholders.PostbackMessageViewHolder
import lanritec.ui.fragments.convo.adapter.viewholders.interfaces.MessageWithActionsViewHolder
import lanritec.ui.fragments.convo.adapter.viewholders.interfaces.MessageWithAvatarViewHolder
import lanritec.ui.fragments.convo.adapter.viewholders.interfaces.MessageWithImageViewHolder
import lanritec.ui.fragments.convo.adapter.viewholders.interfaces.MessageWithReceivedTimeViewHolder
import lanritec.ui.fragments.convo.adapter.viewholders.interfaces.MessageWithShareViewHolder
import lanritec.ui.fragments.convo.adapter.viewholders.interfaces.MessageWithTextViewHolder
import lanritec.ui.fragments.convo.adapter.viewholders.interfaces.MessageWithTitleViewHolder
import lanritec.ui.fragments.convo.dagger.fragmentConvoComponent
import lanritec.utils.SimpleTimer

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import kotlin.reflect.full.primaryConstructor

class ConvoAdapter(
    var channelCode: String,
    val showAvatarCallback: (Boolean) -> Unit,
    var itemChangedCallback: (Int) -> Unit,
    var goToCallback: (String) -> Unit,
    var attachmentClickCallback: (String) -> Unit
) : ListAdapter<Message, ConvoViewHolder>(ConvoDiffCallback()) {

    /**
     * Only records the previous code and swaps in the new one; the subscription keeps following
     * the old channel until setupChannel runs again.
     */
    fun updateChannelCode(channelCode: String) {
        oldChannelCode = this.channelCode
        this.channelCode = channelCode
    }

    /**
     * The id comes from the hash of the message id, so the same message keeps the same row id
     * across list refreshes.
     */
    override fun getItemId(position: Int): Long {
        return _items[position].id.hashCode().toLong()
    }

    private var oldChannelCode: String? = null
    private var _items: List<Message> = emptyList()
    private lateinit var subscription: Observable<List<Message>>

    @Inject
    lateinit var presenter: ConvoAdapterPresenter
    @Inject
    lateinit var interactor: ConvoAdapterInteractor

    /**
     * Stays null until the avatar request emits; until then bindAvatar leaves avatar views
     * untouched.
     */
    private var thumbnailUrl: String? = null
    /**
     * Handle to the live subscription; dispose() cancels it before a new one is made.
     */
    private var disposable: Disposable? = null

    init {
        // Injection must come before setupChannel, which reads the lateinit presenter and would
        // otherwise throw.
        fragmentConvoComponent.inject(this)
        setupChannel()
    }

    fun setupChannel() {
        // Stops the previous stream first so an old channel can no longer overwrite _items.
        dispose()
        subscription = presenter.getAvatarForChannel(channelCode)
            .toObservable().flatMap {
                thumbnailUrl = it
                return@flatMap presenter.getMessagesForChannel(channelCode)
            }
        // subscribeOn only sets where the subscription starts; the thread of later emissions
        // depends on the presenter's streams.
        disposable = subscription.subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({
                _items = it
                notifyDataSetChanged()
                // Reports the last index, e.g. 10 messages gives 9; an empty list gives -1.
                itemChangedCallback(it.size-1)
            }, {
                // errors are ignored
            })
    }

    /**
     * viewType is a MessageType ordinal from getItemViewType. The holder class must have a primary
     * constructor that takes just the inflated View.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConvoViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val messageType = MessageType.getByOrdinal(viewType)
        val view = inflater.inflate(messageType.getCellLayout(), parent, false)
        val constructor = messageType.getViewHolderClass().primaryConstructor
        return constructor?.call(view) as ConvoViewHolder
    }

    override fun onBindViewHolder(holder: ConvoViewHolder, position: Int) {
        val item = _items[position]
        // Set before any binding so the bind helpers below see the current stack type.
        holder.stackType = item.stackType
        if (item is MessageCarousel && holder is CarouselViewHolder) {
            // The first callback handles an image tap, the second a quick reply; both disable the
            // carousel's buttons after telling the interactor, and a reply may return a link to
            // open.
            holder.setCarouselItems(item.carouselItems, {
                interactor.onCarouselImageClicked(channelCode, item, it)
                holder.disableButtons()
            }, {
                val goTo = interactor.onQuickReplyPressed(channelCode, item, it)
                holder.disableButtons()
                goTo?.let { link -> goToCallback(link) }
            }
            )
        }
        if (item is MessagePostback) bindReply(holder as? PostbackMessageViewHolder, item)
        if (item is MessageWithReceivedTime && holder is MessageWithReceivedTimeViewHolder) bindReceivedTime(holder, item, position)
        // These checks are independent, so a message implementing several interfaces gets several
        // binds in this order.
        if(item is MessageWithText) bindText(holder, item)
        if(item is MessageWithTitle) bindTitle(holder, item)
        if (item is MessageWithAvatar) bindAvatar(holder, item, position)
        if (item is MessageWithActions) bindActions(holder as? MessageWithActionsViewHolder, item, position)
        if(item is MessageWithShare) bindShare(holder, item)
        if (item is MessageWithImage) bindMessageWithImage(holder, item)
        if(position == _items.size-1) {
            // Only the last row decides this: e.g. an avatar message whose avatar sits at the
            // bottom and whose time is hidden gives true; showing its time gives false.
            val showAvatar = item is MessageWithAvatar && item.isAvatarAtTheBottomOfTheMessage && (item as? MessageWithReceivedTime)?.isTimeShown != true
            showAvatarCallback(showAvatar)
        }
    }

    private fun bindReceivedTime(holder: MessageWithReceivedTimeViewHolder, item: MessageWithReceivedTime, position: Int) {
        holder.setShownTime(item.isTimeShown)
        // On tap, every row's flag is set so only the tapped position shows its time. E.g. time
        // shown on row 3, tap row 5: row 3 turns off, row 5 turns on, the timer restarts, and two
        // rows redraw. Rows whose flag is unchanged are not redrawn.
        holder.setReceivedTime(item.getReceivedTime()) {
            for (i in 0 until itemCount) {
                val message = getItemAt(i)
                if (message is MessageWithReceivedTime && message.isTimeShown != (i == position)) {
                    message.isTimeShown = i == position
                    if(message.isTimeShown) {
                        restartTimeTimer()
                    }
                    notifyItemChanged(i)
                }
            }
        }
    }

    private fun restartTimeTimer() {
        // Cancelling first makes the five-second window count from the latest tap.
        countDownTimer.cancel()
        countDownTimer.start()
    }

    private fun bindAvatar(holder: ConvoViewHolder, item: MessageWithAvatar, position: Int) {
        if (holder is MessageWithAvatarViewHolder) {
            // Every avatar row gets the same channel-wide URL, not a per-message one.
            thumbnailUrl?.let { holder.setAvatarUrl(it) }
        }
    }

    private fun bindText(holder: ConvoViewHolder, item: MessageWithText) {
        if (holder is MessageWithTextViewHolder) holder.messageHolder.setText(item.displayMessage)
    }

    private fun bindTitle(holder: ConvoViewHolder, item: MessageWithTitle) {
        if (holder is MessageWithTitleViewHolder) {
            holder.apply {
                titleHolder.setText(item.title)
                bodyHolder.setText(item.body)
            }
        }
    }

    private fun bindMessageWithImage(holder: ConvoViewHolder, item: MessageWithImage) {
        if (holder is MessageWithImageViewHolder) {
            holder.apply {
                setStackWithImage(item.stackType, item.mediaUri)
                setUpImage(item.mediaUri, attachmentClickCallback)
            }
        }
    }

    private fun bindReply(holder: PostbackMessageViewHolder?, item: MessagePostback) {
        // The holder is null when the cast failed, and then nothing is set.
        holder?.isCorrectAnswer = item.isCorrectAnswer
    }

    private fun bindShare(holder: ConvoViewHolder, item: MessageWithShare) {
        if (holder is MessageWithShareViewHolder) {
            holder.setUpShareButton(item.shareButtonText) {
                // Only the interactor is told; the row itself does not change.
                interactor.onTriviaSharePressed(channelCode, item)
            }
        }
    }

    private fun bindActions(holder: MessageWithActionsViewHolder?, message: MessageWithActions, position: Int) {
        // Only the newest message gets live actions; e.g. with 8 rows, only position 7 gets
        // buttons, and earlier rows are given an empty list so old quick replies cannot be
        // pressed.
        if (position == itemCount - 1) {
            holder?.setUpButtons(position, message.actions) { messageAction, _ ->
                holder.disableButtons()
                interactor.onQuickReplyPressed(channelCode, message, messageAction)?.let { goToCallback(it) }
            }
        }
        else {
            holder?.setUpButtons(position, emptyList())
        }
    }


    /**
     * The ordinal is decoded back with MessageType.getByOrdinal in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = _items[position].messageType.ordinal
    override fun getItemCount(): Int = _items.size
    /**
     * Returns null for positions at or past the end instead of throwing.
     */
    fun getItemAt(position: Int): Message? = if (position < itemCount) tryOrNull { _items[position] } else null

    /**
     * The owner should call this when the adapter is no longer used, or the stream keeps updating
     * it.
     */
    fun dispose() {
        disposable?.dispose()
    }

    // hides every shown received time once the timer runs out
    private val countDownTimer: SimpleTimer = SimpleTimer(5000L) {
        (0 until itemCount).forEach { itemPosition ->
            val message = getItemAt(itemPosition)
            // Runs when the timer fires: only rows still showing a time are cleared and redrawn.
            if (message is MessageWithReceivedTime && message.isTimeShown) {
                message.isTimeShown = false
                notifyItemChanged(itemPosition)
            }
        }
    }
}
