/*
 * Predicts view sizes by filling an off-screen TextView with the real text, typeface and size,
 * then measuring it against a cap taken from InconvoActivity's screen width and resource
 * fractions. Bubbles report a width, and bottom-menu items report the summed height of title and
 * description.
 */
package lanritec.dependencyinjection.appservices

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View.MeasureSpec
import android.widget.TextView
import lanritec.ui.InconvoActivity
import lanritec.extensions.getChannelMenuWidthPercent
import lanritec.extensions.getIncomingMessageEndPercentage
import lanritec.extensions.getMessageBubbleOffset
import lanritec.extensions.getOutgoingMessageEndMargin
import lanritec.extensions.getOutgoingMessageStartPercentage
import lanritec.logConvo
import lanritec.model.models.messages.messages.Message
import lanritec.model.models.messages.messages.MessageCarousel
import lanritec.model.models.messages.messages.interfaces.MessageWithImage

class AppViewCalculationServiceImpl(private val context: Context) : AppViewCalculationService {

    override fun getMessageWidth(message: Message): Int {
        // An image message without a media URI counts as plain text and is measured to wrap its
        // content.
        val showImage = (message is MessageWithImage && message.mediaUri != null) || (message is MessageCarousel)
        val textView = TextView(context)

        // Padding is in pixels: incoming image bubbles get none, and every other bubble gets 16 on
        // left, right and bottom.
        var borderWidth = if (showImage && message.isIncoming) {
            0
        } else {
            16
        }

        textView.setPadding(borderWidth, 0, borderWidth, borderWidth)

        textView.typeface = Typeface.DEFAULT
        textView.setText(message.displayMessage, TextView.BufferType.SPANNABLE)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

        // borderWidth is reassigned here to the bubble offset or end margin, so the padding value
        // no longer feeds the width cap; the screen width is the chat activity's.
        val availableWidth = InconvoActivity.screenWidth * if (message.isIncoming) {
            borderWidth = textView.getMessageBubbleOffset()
            textView.getIncomingMessageEndPercentage()
        } else {
            borderWidth = textView.getOutgoingMessageEndMargin()
            textView.getOutgoingMessageStartPercentage()
        }

        // Example: a width of 1080, a fraction of 0.8 and an offset of 24 give a cap of 840
        // pixels. Image and carousel bubbles take exactly that, text bubbles may come out
        // narrower, and height stays unbounded so wrapped lines still count.
        textView.measure(
            if (showImage) {
                MeasureSpec.makeMeasureSpec((availableWidth - borderWidth).toInt(), MeasureSpec.EXACTLY)
            } else {
                MeasureSpec.makeMeasureSpec((availableWidth - borderWidth).toInt(), MeasureSpec.AT_MOST)
            },
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        // The measured width includes the padding set above.
        return textView.measuredWidth
    }

    override fun getBottomMenuItemHeight(title: String, description: String): Int {
        return getBottomMenuTextHeight(description, Typeface.DEFAULT, 14f) + getBottomMenuTextHeight(title, Typeface.DEFAULT_BOLD, 18f)
    }


    private fun getBottomMenuTextHeight(text: String, typeface: Typeface, textSize: Float): Int {
        val textView = TextView(context)

        val textWidth = textView.getChannelMenuWidthPercent() * InconvoActivity.screenWidth

        // Eight percent of the menu width pads each side and is taken off the measure limit twice:
        // a 900 pixel width gives 72 per side and a 756 limit.
        val borderWidth = (textWidth * 0.08).toInt()
        logConvo(this, "BOTTOM MENU WIDTH :${textWidth}")

        textView.setPadding(borderWidth, 0, borderWidth, 20)

        textView.typeface = typeface
        textView.setText(text, TextView.BufferType.SPANNABLE)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)


        textView.measure(
            MeasureSpec.makeMeasureSpec((textWidth - borderWidth * 2).toInt(), MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        return textView.measuredHeight
    }
}
