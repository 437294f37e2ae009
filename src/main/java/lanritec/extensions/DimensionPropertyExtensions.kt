package lanritec.extensions

import android.content.Context
import android.content.res.Resources
import android.view.View

// Property forms of the DimensionExtensions functions, as the views read them

val View?.screenWidth: Int get() = getScreenWidth()

val Context?.screenWidth: Int get() = getScreenWidth()

val View?.messageBubbleOffset: Int get() = getMessageBubbleOffset()

val View?.incomingMessageEndPercentage: Float get() = getIncomingMessageEndPercentage()

val View?.carouselTextPadding: Float get() = getCarouselTextPadding()

val View?.carouselWidthPercentage: Float get() = getCarouselWidthPercentage()

/**
 * This many dp in pixels.
 */
fun Int.getDp(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
