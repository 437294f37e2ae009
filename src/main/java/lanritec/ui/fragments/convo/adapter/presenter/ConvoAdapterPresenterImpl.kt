/*
 * Turns a channel's message stream into a display-ready list for a conversation adapter, and looks
 * up the channel's thumbnail URL. getMessagesForChannel passes each emitted list through a fixed
 * chain: outgoing GOTO_ and GET_STARTED messages are dropped, widths are estimated, date badges
 * are inserted, neighbour width flags are set, and a stack type is chosen per message. The order
 * matters because stack types read the width flags, and both flags and stack types are computed
 * after badges are inserted, so badges count as neighbours. The width, flag and stack steps mutate
 * the messages in place and return the same list, while the work runs on the io scheduler and is
 * observed on the main thread.
 */
package lanritec.ui.fragments.convo.adapter.presenter

import lanritec.dependencyinjection.appservices.AppSchedulersService
import lanritec.dependencyinjection.appservices.AppViewCalculationService
import lanritec.model.models.messages.messages.Message
import lanritec.model.models.messages.messages.MessageConvoSeparator
import lanritec.model.models.messages.messages.MessageDateBadge
import lanritec.model.models.messages.messages.MessageStackType
import lanritec.model.models.messages.messages.MessageType
import lanritec.model.repository.channels.FetchChannelsRepo
import lanritec.model.repository.messages.MessagesRepo

import io.reactivex.Observable
import io.reactivex.Single

internal class ConvoAdapterPresenterImpl(
    private val messagesRepo: MessagesRepo,
    private val channelsRepo: FetchChannelsRepo,
    private val viewCalculationService: AppViewCalculationService,
    private val schedulersService: AppSchedulersService
) : ConvoAdapterPresenter {

    override fun getAvatarForChannel(channelCode: String): Single<String> {
        return channelsRepo.getChannelsByCode(channelCode)
            .subscribeOn(schedulersService.io)
            .observeOn(schedulersService.mainThread)
            .map { item -> item.thumbnailURL ?: "" }
    }

    override fun getMessagesForChannel(channelCode: String): Observable<List<Message>> {
        return messagesRepo.observeMessagesForChannel(channelCode)
            .map { it.removeGoTo() }
            .map { it.removeGetStarted() }
            .map { widthCalculate(it) }
            .map(this@ConvoAdapterPresenterImpl::addDateBadges)
            .map(this@ConvoAdapterPresenterImpl::setUpLongerFlags)
            .map(this@ConvoAdapterPresenterImpl::setUpStackType)
            .subscribeOn(schedulersService.io)
            .observeOn(schedulersService.mainThread)
    }

    // Inserts a quoted convo title before an incoming message whose convo differs from the previous incoming one
    fun addConvoSeparators(messages: List<Message>): List<Message> {
        // Builds a new list, and a separator goes directly before the message that changes convo.
        // For example, incoming A in convo 1 followed by incoming B in convo 2 gives A, the quoted
        // title of convo 2, then B. The first incoming message has no previous incoming one, so it
        // never gets a separator.
        val list = ArrayList<Message>()
        messages.forEachIndexed { index, message ->
            if (message.isIncoming && message.messageType != MessageType.TYPING_INDICATOR) {
                val prevIncoming = getPrevIncoming(index, messages)
                if (prevIncoming != null && prevIncoming.convo?.id != message.convo?.id) {
                    val title = message.convo?.title
                    if (title != null) {
                        list.add(MessageConvoSeparator("\"$title\""))
                    }
                }
            }
            list.add(message)
        }
        return list
    }

    // Nearest incoming message before index that belongs to a convo
    private fun getPrevIncoming(index: Int, messages: List<Message>): Message? {
        // Lists of size 0 or 1 return null at once. Outgoing messages and messages without a convo
        // are skipped while searching backwards.
        if (messages.size > 1) {
            for (i in index - 1 downTo 0) {
                if (messages[i].isIncoming && messages[i].convo != null) {
                    return messages[i]
                }
            }
        }
        return null
    }

    private fun List<Message>.removeGoTo(): List<Message> = this.filterNot {
        // Only outgoing messages are removed. A null payload makes the comparison false, so such
        // messages are kept.
        !it.isIncoming && it.payload?.startsWith("GOTO_") == true
    }

    private fun List<Message>.removeGetStarted(): List<Message> = this.filterNot {
        !it.isIncoming && it.payload == "GET_STARTED"
    }

    // Inserts a date badge before the first message and wherever the formatted timestamp changes
    fun addDateBadges(messages: List<Message>): List<Message> {
        val list = messages.toMutableList()
        // Walking from the end means an insertion at i only shifts entries already visited, not
        // lower indices still to check. For example, timestamps a, a, b become badge(a), a, a,
        // badge(b), b. An empty list gets no badge.
        for (i in list.lastIndex downTo 0) {
            if (i > 0) {
                val current = list[i]
                val prev = list[i - 1]
                if (current.formattedTimestamp != prev.formattedTimestamp) {
                    list.add(i, MessageDateBadge(list[i].formattedTimestamp))
                }
            } else {
                list.add(i, MessageDateBadge(list[i].formattedTimestamp))
            }
        }
        return list
    }

    private fun setUpStackType(messages: List<Message>): List<Message> {
        // Must run after setUpLongerFlags, since the stack type depends on isPrevLonger and
        // isNextLonger.
        messages.forEachIndexed { index, message ->
            message.stackType = messagesStacker(index, messages)
        }
        return messages
    }

    private fun setUpLongerFlags(messages: List<Message>): List<Message> {
        // The first message never has isPrevLonger set and the last never has isNextLonger set, so
        // they keep whatever value they held. Equal widths count as longer (>=). For widths 100,
        // 80, 80, the middle message gets isPrevLonger true and isNextLonger true.
        for (i in 0 until messages.size) {
            if (i - 1 >= 0) {
                messages[i].isPrevLonger = messages[i - 1].estimatedWidth >= messages[i].estimatedWidth
            }
            if (i + 1 < messages.size) {
                messages[i].isNextLonger =
                    messages[i + 1].estimatedWidth >= messages[i].estimatedWidth
            }
        }
        return messages
    }

    private fun widthCalculate(messages: List<Message>): List<Message> {
        for (message in messages) {
            message.estimatedWidth = viewCalculationService.getMessageWidth(message)
        }
        return messages
    }

    fun messagesStacker(index: Int, messages: List<Message>): MessageStackType {

        // An empty list never reaches here, because setUpStackType does not iterate over it.
        return when (messages.size) {
            1 -> MessageStackType.SINGLE
            2 -> processTwoLong(index, messages)
            else -> processForAtLeastThreeLong(index, messages)
        }
    }

    private fun processForAtLeastThreeLong(index: Int, messages: List<Message>): MessageStackType {
        return when {
            // Indices 0 and lastIndex have only one neighbour, so only that side is checked.
            index == 0 -> processFirstTwoOnTheList(messages)
            index == messages.lastIndex -> processLastTwoOnTheList(messages)
            else -> processOneInTheMiddle(index, messages)
        }
    }

    private fun processOneInTheMiddle(index: Int, messages: List<Message>): MessageStackType {
        val currentMessage = messages[index]
        val prev = messages[index - 1]
        val nextMessage = messages[index + 1]

        // A neighbour breaks the stack when its breaksStack() is true or when its direction
        // (incoming vs outgoing) differs from the current message.
        val breaksAbove = prev.breaksStack() || (messages[index - 1].isIncoming != currentMessage.isIncoming)
        val breaksBelow = nextMessage.breaksStack() || (nextMessage.isIncoming != currentMessage.isIncoming)

        return when {
            // Breaks on both sides leave the message standalone. A break on one side makes it the
            // top or bottom of a stack, and the width flag of the side still joined picks the
            // variant.
            breaksAbove && breaksBelow -> MessageStackType.SINGLE

            breaksAbove -> {
                if (currentMessage.isNextLonger) {
                    MessageStackType.TOP_NEXT_LONGER
                } else {
                    MessageStackType.TOP_NEXT_SHORTER
                }
            }

            breaksBelow -> {
                if (currentMessage.isPrevLonger) {
                    MessageStackType.BOTTOM_PREV_LONGER
                } else {
                    MessageStackType.BOTTOM_PREV_SHORTER
                }
            }

            else -> {
                when {
                    // With no breaks, both flags pick the shape. For example, isPrevLonger true
                    // and isNextLonger false give MIDDLE_NEXT_SHORTER.
                    currentMessage.isPrevLonger && currentMessage.isNextLonger -> MessageStackType.MIDDLE_PREV_NEXT_LONGER

                    currentMessage.isPrevLonger -> MessageStackType.MIDDLE_NEXT_SHORTER
                    currentMessage.isNextLonger -> MessageStackType.MIDDLE_PREV_SHORTER
                    else -> MessageStackType.MIDDLE_PREV_NEXT_SHORTER
                }
            }
        }
    }

    private fun processTwoLong(index: Int, messages: List<Message>): MessageStackType {
        return if (index == 0) {
            processFirstTwoOnTheList(messages)
        } else {
            processLastTwoOnTheList(messages)
        }
    }

    private fun processLastTwoOnTheList(messages: List<Message>): MessageStackType {
        val currentMessage = messages[messages.lastIndex]
        val prev = messages[messages.lastIndex - 1]
        // The last message has nothing below it, so it is either SINGLE or a stack bottom.
        val breaksAbove = (currentMessage.isIncoming != prev.isIncoming) || prev.breaksStack()
        return if (breaksAbove) {
            MessageStackType.SINGLE
        } else {

            if (currentMessage.isPrevLonger) {
                MessageStackType.BOTTOM_PREV_LONGER
            } else {
                MessageStackType.BOTTOM_PREV_SHORTER
            }
        }

    }

    private fun processFirstTwoOnTheList(messages: List<Message>): MessageStackType {
        val currentMessage = messages[0]
        val next = messages[1]
        // The first message has nothing above it, so it is either SINGLE or a stack top.
        val breaksBelow = (currentMessage.isIncoming != next.isIncoming) || next.breaksStack()
        return if (breaksBelow) {
            MessageStackType.SINGLE
        } else {

            if (currentMessage.isNextLonger) {
                MessageStackType.TOP_NEXT_LONGER
            } else {
                MessageStackType.TOP_NEXT_SHORTER
            }
        }
    }
}
