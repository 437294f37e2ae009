/*
 * Reads screen size and layout values from resources for views and contexts, falling back to 0
 * whenever the view, context, Activity or window manager is missing. Pixel dimensions come through
 * dimen, which uses getDimension, while guideline and width fractions come through floatDimen as
 * raw floats. Several getters truncate their result to Int.
 */
package lanritec.extensions

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.util.TypedValue
import android.view.View
import com.inconvo_sdk.R

fun Activity.getScreenWidth(): Int {
    val size = Point()
    // If the window manager or display is null, the Point stays at 0, so the width is 0.
    this.windowManager?.defaultDisplay?.getSize(size)
    return size.x
}

fun Context?.getScreenWidth(): Int {
    // Only an Activity context is measured here; any other context yields 0.
    return (this as? Activity)?.let {
        val size = Point()
        it.windowManager?.defaultDisplay?.getSize(size)
        size.x
    } ?: 0
}

fun Context?.getScreenHeight(): Int {
    return (this as? Activity)?.let {
        val size = Point()
        it.windowManager?.defaultDisplay?.getSize(size)
        size.y
    } ?: 0
}

fun Context?.dimen(dimenRes: Int): Float {
    var result = 0f
    // A missing context leaves 0; getDimension returns pixels scaled for the display.
    this?.resources?.getDimension(dimenRes)?.let { result = it }
    return result
}

fun View?.getScreenWidth(): Int {
    return  this?.context.getScreenWidth()
}

fun View?.getScreenHeight(): Int {
    return  this?.context.getScreenHeight()
}


fun View?.getMessageBubbleOffset(): Int {
    return this?.context?.dimen(R.dimen.inconvo_message_bubble_offset)?.toInt() ?: 0
}

fun View?.getOutgoingMessageEndMargin(): Int {
    return this?.context?.dimen(R.dimen.inconvo_convo_outgoing_message_end_margin)?.toInt() ?: 0
}

fun View?.getIncomingMessageEndPercentage(): Float {
    return this?.context?.resources?.floatDimen(R.dimen.inconvo_message_incoming_end_guideline_percent) ?: 0f
}

fun View?.getCarouselWidthPercentage(): Float {
    return this?.context?.resources?.floatDimen(R.dimen.inconvo_caroulse_item_with) ?: 0f
}

fun View?.getOutgoingMessageStartPercentage(): Float {
    // The share of the width from the outgoing start guideline to the end, as the callers measure it
    return this?.context?.resources?.floatDimen(R.dimen.inconvo_message_outgoing_start_guideline_percent)?.let { 1f - it } ?: 0f
}

fun View?.getChannelMenuWidthPercent(): Float {
    return this?.context?.resources?.floatDimen(R.dimen.inconvo_convo_channel_menu_item_width) ?: 0f
}

fun View?.getChannelCellMargin(): Float {
    return this?.context?.dimen(R.dimen.inconvo_channel_list_cell_total_margin) ?: 0f
}

fun View?.getCarouselTextPadding(): Float {
    return this?.context?.dimen(R.dimen.inconvo_carousel_text_padding) ?: 0f
}

fun View?.getConvoInputClosedEndMargin(): Float {
    return this?.context?.dimen(R.dimen.inconvo_convo_input_closed_end_margin) ?: 0f
}

fun View?.getInputHeight(): Float {
    return this?.context?.dimen(R.dimen.inconvo_convo_input_height) ?: 0f
}

fun Context?.getChannelsListOffset(): Float {
    return this?.dimen(R.dimen.inconvo_channels_list_top_area_offset) ?: 0f
}

fun View?.getConvoInputOpenEndMargin(): Float {
    // A view without an Activity context has width 0, so the result is the negated start margin.
    return this.getScreenWidth().toFloat() - (this?.context?.dimen(R.dimen.inconvo_convo_input_open_start_margin) ?: 0f)
}

/**
 * Corner radii are truncated to whole pixels.
 */
fun View?.getRoundCorner(): Int {
    return (this?.context?.resources?.getDimension(R.dimen.inconvo_message_corner_radius_rounded) ?: 0f).toInt()
}

fun View?.getSharpCorner(): Int {
    return (this?.context?.resources?.getDimension(R.dimen.inconvo_message_corner_radius_sharp) ?: 0f).toInt()
}

fun View?.getChannelsListMargin(): Int {
    // The half margin is truncated before doubling: 10.6 pixels gives 10, then 20.
    return (this?.context?.dimen(R.dimen.inconvo_channels_half_of_horizontal_marigin)?.toInt() ?: 0) * 2
}

/**
 * Resolves references and returns the stored value as a float, unscaled by density, for the
 * fraction resources read above.
 */
fun Resources.floatDimen(res: Int): Float {
    val value = TypedValue()
    this.getValue(res, value, true)
    return value.float
}
