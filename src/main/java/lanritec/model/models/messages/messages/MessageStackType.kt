/*
 * Maps each position a bubble can take in a run of consecutive messages to four Android drawable
 * resource ids. One id is for incoming bubbles and three are for outgoing ones: neutral, positive
 * and negative. The right drawable is found by picking a constant and reading the property that
 * matches the bubble's direction and state. Every message class in this document passes
 * TOP_NEXT_LONGER to Message.
 */
package lanritec.model.models.messages.messages

import com.inconvo_sdk.R

/**
 * Each property is an R.drawable Int, not a Drawable, so it must be resolved through a Context
 * against this SDK's resources. The constant names mirror the resource names, so renaming a
 * resource means updating its constant's line here.
 */
enum class MessageStackType(val incomingDrawable: Int, val outgoingDrawable: Int, val outgoingDrawablePositive: Int, val outgoingDrawableNegative: Int) {
    SINGLE(R.drawable.message_incoming_single_stack, R.drawable.message_outgoing_single_stack, R.drawable.message_outgoing_single_stack_positive, R.drawable.message_outgoing_single_stack_negative),
    TOP_NEXT_LONGER(R.drawable.message_incoming_top_next_longer, R.drawable.message_outgoing_top_next_longer, R.drawable.message_outgoing_top_next_longer_positive, R.drawable.message_outgoing_top_next_longer_negative),
    TOP_NEXT_SHORTER(R.drawable.message_incoming_top_next_shorter, R.drawable.message_outgoing_top_next_shorter, R.drawable.message_outgoing_top_next_shorter_positive, R.drawable.message_outgoing_top_next_shorter_negative),
    MIDDLE_PREV_NEXT_LONGER(R.drawable.message_incoming_middle_next_prev_longer, R.drawable.message_outgoing_middle_prev_next_longer, R.drawable.message_outgoing_middle_prev_next_longer_positive, R.drawable.message_outgoing_middle_prev_next_longer_negative),
    MIDDLE_PREV_SHORTER(R.drawable.message_incoming_middle_prev_shorter, R.drawable.message_outgoing_middle_prev_shorter, R.drawable.message_outgoing_middle_prev_shorter_positive, R.drawable.message_outgoing_middle_prev_shorter_negative),
    MIDDLE_NEXT_SHORTER(R.drawable.message_incoming_middle_next_shorter, R.drawable.message_outgoing_middle_next_shorter, R.drawable.message_outgoing_middle_next_shorter_positive, R.drawable.message_outgoing_middle_next_shorter_negative),
    MIDDLE_PREV_NEXT_SHORTER(R.drawable.message_incoming_middle_prev_next_shorter, R.drawable.message_outgoing_middle_prev_next_shorter, R.drawable.message_outgoing_middle_prev_next_shorter_positive, R.drawable.message_outgoing_middle_prev_next_shorter_negative),
    BOTTOM_PREV_LONGER(R.drawable.message_incoming_bottom_prev_longer, R.drawable.message_outgoing_bottom_prev_longer, R.drawable.message_outgoing_bottom_prev_longer_positive, R.drawable.message_outgoing_bottom_prev_longer_negative),
    BOTTOM_PREV_SHORTER(R.drawable.message_incoming_bottom_prev_shorter, R.drawable.message_outgoing_bottom_prev_shorter, R.drawable.message_outgoing_bottom_prev_shorter_positive, R.drawable.message_outgoing_bottom_prev_shorter_negative)
}
