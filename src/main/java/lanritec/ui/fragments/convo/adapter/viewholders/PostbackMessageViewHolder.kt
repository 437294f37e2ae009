/*
 * Binds an outgoing postback message that shows either a text bubble or an image, never both at
 * once. The init block sizes the image view from a height held in the companion object, so every
 * instance shares one computed value. setStackWithImage refills imageTransformations with corner
 * roundings chosen by the stack type, or picks the text bubble drawable from isCorrectAnswer.
 * setUpImage then applies whatever imageTransformations holds to the Picasso request, so
 * setStackWithImage has to be called first for the corners to match the current stack type.
 */
package lanritec.ui.fragments.convo.adapter.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.inconvo_sdk.R
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Transformation
import lanritec.extensions.getOutgoingMessageEndMargin
import lanritec.extensions.getOutgoingMessageStartPercentage
import lanritec.extensions.getRoundCorner
import lanritec.extensions.getScreenWidth
import lanritec.extensions.getSharpCorner
import lanritec.model.models.messages.messages.MessageStackType
import lanritec.ui.fragments.convo.adapter.viewholders.interfaces.MessageWithImageViewHolder
import lanritec.ui.fragments.convo.adapter.viewholders.interfaces.MessageWithReceivedTimeViewHolder
import lanritec.ui.fragments.convo.adapter.viewholders.interfaces.MessageWithTextViewHolder
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation

class PostbackMessageViewHolder(itemView: View) :
    ConvoViewHolder(itemView),
    MessageWithTextViewHolder,
    MessageWithImageViewHolder,
    MessageWithReceivedTimeViewHolder {

    companion object {
        /**
         * Null until the first holder is created, then reused by all later holders; it is not
         * recalculated afterwards, even if the screen width changes.
         */
        var messageImageHeight: Int? = null
    }

    override val isMessageIncoming = false

    /**
     * Read only in setStackWithImage: true gives the positive drawable, false the negative one,
     * and null the plain outgoing drawable. It must be set before that call to have any effect.
     */
    var isCorrectAnswer: Boolean? = null

    override var _isTimeShown: Boolean = false
    /**
     * Cleared and refilled on each setStackWithImage call and read by setUpImage, so it always
     * reflects the most recent stack type.
     */
    private val imageTransformations: MutableList<Transformation> = mutableListOf()

    init {
        // Image height is computed once (16:9 of the outgoing bubble width) and reused by all holders
        val height = messageImageHeight
        if(height == null) {
            val imageWidth =
                (itemView.getScreenWidth() * itemView.getOutgoingMessageStartPercentage() - itemView.getOutgoingMessageEndMargin())
            // For example, a 1080 px screen with a start percentage of 0.8 and a 24 px end margin
            // gives 864 - 24 = 840 px of width, and 840 * 0.5625 = 472.5 is truncated to 472 px.
            val calculatedHeight = (imageWidth * 0.5625f).toInt()
            itemView.findViewById<ImageView>(R.id.messageImage).apply {
                layoutParams.height = calculatedHeight
                messageImageHeight = calculatedHeight
            }
        } else{
            itemView.findViewById<ImageView>(R.id.messageImage).apply {
                layoutParams.height = height
            }
        }
    }



    /**
     * Starts with a sharp radius on all four corners, then adds one round-corner transformation
     * for each flag that is set. Picasso applies the list in order, so corners without a flag keep
     * the sharp radius. The parameters are ordered TL, TR, BL, BR, but the items are added in the
     * order TL, TR, BR, BL.
     */
    private fun createTransformations(
        topLeftRounded: Boolean,
        topRightRounded: Boolean,
        bottomLeftRounded: Boolean,
        bottomRightRounded: Boolean
    ): List<Transformation> {
        val defaultTransformation = RoundedCornersTransformation(
            itemView.getSharpCorner(),
            0,
            RoundedCornersTransformation.CornerType.ALL
        )
        return mutableListOf<Transformation>().apply {
            add(defaultTransformation)
            if (topLeftRounded) add(
                RoundedCornersTransformation(
                    itemView.getRoundCorner(),
                    0,
                    RoundedCornersTransformation.CornerType.TOP_LEFT
                )
            )
            if (topRightRounded) add(
                RoundedCornersTransformation(
                    itemView.getRoundCorner(),
                    0,
                    RoundedCornersTransformation.CornerType.TOP_RIGHT
                )
            )
            if (bottomRightRounded) add(
                RoundedCornersTransformation(
                    itemView.getRoundCorner(),
                    0,
                    RoundedCornersTransformation.CornerType.BOTTOM_RIGHT
                )
            )
            if (bottomLeftRounded) add(
                RoundedCornersTransformation(
                    itemView.getRoundCorner(),
                    0,
                    RoundedCornersTransformation.CornerType.BOTTOM_LEFT
                )
            )
        }
    }

    override var stackType: MessageStackType
        get() = super<ConvoViewHolder>.stackType
        set(value) {
            super<ConvoViewHolder>.stackType = value
            // Runs after the super setter so the divider is drawn for the new stack type.
            updateDivider()
        }

    override fun setUpImage(imageUri: String?, callback: (String)-> Unit) {
            if (imageUri.isNullOrBlank()) {
                // With no image, only the text bubble stays visible.
                itemView.findViewById<ImageView>(R.id.messageImage).visibility = View.GONE
                messageHolder.visibility = View.VISIBLE
            } else {
                itemView.findViewById<ImageView>(R.id.messageImage).visibility = View.VISIBLE
                messageHolder.visibility = View.GONE

                // fit() defers loading until the ImageView has been measured and scales the image
                // to its bounds, which is why init fixes the view height beforehand.
                val requestCreator: RequestCreator =
                    Picasso.get()
                        .load(
                            imageUri
                        )
                        .fit()
                requestCreator
                    .transform(imageTransformations)
                    .into(
                        itemView
                            .findViewById<ImageView>(R.id.messageImage)
                    )

            }
        }


    override fun setStackWithImage(
        stackType: MessageStackType,
        imageUri: String?
    ) {
        // Clearing prevents a recycled holder from piling the previous message's transformations
        // on top of the new ones.
        imageTransformations.clear()

        // A text-only message receives a bubble drawable here, and the image branch leaves the
        // background untouched.
        if (imageUri.isNullOrEmpty()) {
            messageHolder.setBackgroundResource(
                when(isCorrectAnswer) {
                    true -> {
                        stackType.outgoingDrawablePositive
                    }
                    false -> {
                        stackType.outgoingDrawableNegative
                    }
                    null -> {
                        stackType.outgoingDrawable
                    }
                }
                )
        } else {
            // For example, SINGLE rounds the top-left, top-right and bottom-right corners and
            // leaves the bottom-left sharp; any stack type not listed keeps all four corners
            // sharp.
            imageTransformations.addAll(when (stackType) {
                MessageStackType.BOTTOM_PREV_LONGER -> createTransformations(false, false, true, false)
                MessageStackType.BOTTOM_PREV_SHORTER -> createTransformations(true, false, true, false)
                MessageStackType.MIDDLE_PREV_SHORTER -> createTransformations(true, false, false, false)
                MessageStackType.MIDDLE_PREV_NEXT_SHORTER -> createTransformations(true, false, true, false)
                MessageStackType.MIDDLE_NEXT_SHORTER -> createTransformations(false, false, true, false)
                MessageStackType.TOP_NEXT_SHORTER -> createTransformations(true, true, true, false)
                MessageStackType.TOP_NEXT_LONGER -> createTransformations(true, true, false, false)
                MessageStackType.SINGLE -> createTransformations(true, true, false, true)
                else -> createTransformations(false, false, false, false)
            })
        }
    }

    /**
     * The as? cast yields null if the view is missing or is not a TextView.
     */
    override val timeLabel: TextView?
        get() = itemView.findViewById<View>(R.id.receivedTimeHolder) as? TextView

    override val receivedTimeTriggerArea: View?
        get() = itemView.findViewById(R.id.messageHolder)

    /**
     * Looked up once at construction, and it uses the same view id as receivedTimeTriggerArea, so
     * tapping the bubble is what toggles the time label.
     */
    override val messageHolder: TextView = itemView.findViewById(R.id.messageHolder)
}
