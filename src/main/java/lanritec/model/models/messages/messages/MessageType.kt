/*
 * Registers every message kind with its JSON type string, whether it is incoming, and its model
 * class. Each kind may also name the view holder and cell layout used to draw it. Lookups go from
 * a type string or ordinal to a constant, then from the constant to its holder and layout, with
 * STATEMENT as the fallback at each step.
 */
package lanritec.model.models.messages.messages

import com.inconvo_sdk.R

import lanritec.ui.fragments.convo.adapter.viewholders.AttachmentViewHolder
import lanritec.ui.fragments.convo.adapter.viewholders.ButtonsMessageViewHolder
import lanritec.ui.fragments.convo.adapter.viewholders.CarouselViewHolder
import lanritec.ui.fragments.convo.adapter.viewholders.DateBadgeViewHolder
import lanritec.ui.fragments.convo.adapter.viewholders.PostbackMessageViewHolder
import lanritec.ui.fragments.convo.adapter.viewholders.QuickReplyMessageViewHolder
import lanritec.ui.fragments.convo.adapter.viewholders.SeparatorViewHolder
import lanritec.ui.fragments.convo.adapter.viewholders.ShareMessageViewHolder
import lanritec.ui.fragments.convo.adapter.viewholders.StatementMessageViewHolder
import lanritec.ui.fragments.convo.adapter.viewholders.TextReplyMessageViewHolder
import lanritec.ui.fragments.convo.adapter.viewholders.TypingIndicatorViewHolder

import kotlin.reflect.KClass

/**
 * _viewHolderClass and _cellLayout are null for READ and DELIVERY, so read them only through the
 * getters below.
 */
enum class MessageType(val typeField: String, val isIncoming: Boolean, val messageClass: Class<*>, private val _viewHolderClass: KClass<*>? = null, private val _cellLayout: Int? = null) {
    CONVO_SEPARATOR("convo_separator", false, MessageConvoSeparator::class.java, SeparatorViewHolder::class, R.layout.cell_convo_separator),
    /**
     * Confirmations carry no holder or layout, so the getters return STATEMENT's for them.
     */
    READ("read", false, MessageReadConfirmation::class.java),
    DELIVERY("delivery", false, MessageDeliveryConfirmation::class.java),
    POSTBACK("postback", false, MessagePostback::class.java, PostbackMessageViewHolder::class, R.layout.cell_convo_reply),
    TEXT_REPLY("text_reply", false, MessageTextReply::class.java, TextReplyMessageViewHolder::class, R.layout.cell_convo_text_reply),
    BUTTONS("buttons", true, MessageButtons::class.java, ButtonsMessageViewHolder::class, R.layout.cell_convo_buttons),
    SHARE("share", true, MessageShare::class.java, ShareMessageViewHolder::class, R.layout.cell_convo_share),
    CAROUSEL("carousel", true, MessageCarousel::class.java, CarouselViewHolder::class, R.layout.cell_convo_carousel),
    STATEMENT("statement", true, MessageStatement::class.java, StatementMessageViewHolder::class, R.layout.cell_convo_statement),
    QUICK_REPLY("quick", true, MessageQuickReply::class.java, QuickReplyMessageViewHolder::class, R.layout.cell_convo_quick_reply),
    /**
     * Reuses STATEMENT's holder and layout, so both kinds render alike.
     */
    TEXT_INPUT("text_input", true, MessageTextInput::class.java, StatementMessageViewHolder::class, R.layout.cell_convo_statement),
    ATTACHMENT("attachment", true, MessageAttachment::class.java, AttachmentViewHolder::class, R.layout.cell_convo_attachment),
    TYPING_INDICATOR("typing", true, MessageTypingIndicator::class.java, TypingIndicatorViewHolder::class, R.layout.cell_convo_typing_indicator),
    DATE_PILL("date_badge", false, MessageDateBadge::class.java, DateBadgeViewHolder::class, R.layout.cell_date_badge);

    /**
     * Falls back to STATEMENT's holder when this constant has none, so READ gives
     * StatementMessageViewHolder. The throw is reached only if STATEMENT itself lacks a holder.
     */
    fun getViewHolderClass(): KClass<*> {
        return _viewHolderClass ?: STATEMENT._viewHolderClass ?: throw NullPointerException()
    }

    /**
     * Uses the same fallback as the holder: DELIVERY gives cell_convo_statement.
     */
    fun getCellLayout(): Int {
        return _cellLayout ?: STATEMENT._cellLayout ?: throw NullPointerException()
    }

    companion object {
        /**
         * Matches typeField exactly and case-sensitively. For example, quick_reply is not a
         * typeField (quick is), so it yields STATEMENT.
         */
        fun getByTypeField(type: String): MessageType {
            return values().firstOrNull { type == it.typeField } ?: STATEMENT
        }

        /**
         * Ordinals follow declaration order, from 0 for CONVO_SEPARATOR up to 13 for DATE_PILL,
         * and anything outside that range, such as -1 or 14, gives STATEMENT. Reordering or
         * inserting constants changes which type a stored ordinal maps to.
         */
        fun getByOrdinal(ordinal: Int): MessageType {
            return values().firstOrNull { ordinal == it.ordinal } ?: STATEMENT
        }
    }
}
