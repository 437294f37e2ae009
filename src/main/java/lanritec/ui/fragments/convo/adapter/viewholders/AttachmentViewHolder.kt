/*
 * Shows an image attachment message in the conversation list: the image is cropped into a 16:9 box
 * as wide as the bubble area, loaded with Picasso, and given rounded corners that depend on its
 * stack position. setStackWithImage fills the shared transformation list, which setUpImage then
 * applies, so it must be called first for the corners to match. Setting stackType calls
 * updateDivider and updateImage. A click passes the image URI to the callback.
 */
package lanritec.ui.fragments.convo.adapter.viewholders

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.inconvo_sdk.R
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import lanritec.extensions.getIncomingMessageEndPercentage
import lanritec.extensions.getMessageBubbleOffset
import lanritec.extensions.getScreenWidth
import lanritec.model.models.messages.messages.MessageStackType
import lanritec.ui.fragments.convo.adapter.viewholders.interfaces.MessageWithAvatarViewHolder
import lanritec.ui.fragments.convo.adapter.viewholders.interfaces.MessageWithImageViewHolder
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation

class AttachmentViewHolder(
    itemView: View
) : ConvoViewHolder(itemView),
    MessageWithImageViewHolder,
    MessageWithAvatarViewHolder {

    companion object {
        private const val ROUNDED = 50
        private const val SHARP = 15
        /**
         * Lazily built once and shared by every holder; the bottom and top-left corners get radius
         * 15, the top-right corner radius 50, all with zero margin.
         */
        val shorterAboveTransformation: List<Transformation> by lazy {
            listOf(
                RoundedCornersTransformation(
                    SHARP,
                    0,
                    RoundedCornersTransformation.CornerType.BOTTOM
                ),
                RoundedCornersTransformation(
                    SHARP, 0,
                    RoundedCornersTransformation.CornerType.TOP_LEFT
                ),
                RoundedCornersTransformation(
                    ROUNDED, 0,
                    RoundedCornersTransformation.CornerType.TOP_RIGHT
                )
            )
        }
        /**
         * Same radius 15 on all four corners.
         */
        val squareImageTransformation: List<Transformation> by lazy {
            listOf(
                RoundedCornersTransformation(
                    SHARP, 0,
                    RoundedCornersTransformation.CornerType.ALL
                )
            )
        }
    }

    /**
     * Stays null until imageHeight is first read, then holds the computed value.
     */
    private var messageImageHeight: Int? = null

    // Height is computed once with a 16:9 ratio of the available width and cached
    private val imageHeight get() = messageImageHeight ?: kotlin.run {
        // Example: screen 1080, end percentage 0.8, offset 40 gives (864 − 40) × 0.5625 = 463.5,
        // truncated to 463.
        val height: Int = (
                (itemView.getScreenWidth() *
                        itemView.getIncomingMessageEndPercentage() -
                        itemView.getMessageBubbleOffset()) * 0.5625f
                ).toInt()
        val messageImage = itemView.findViewById<ImageView>(R.id.messageImage)
        // Fixes the view's layout height so it takes up its space before the image arrives.
        messageImage.layoutParams.height = height
        messageImageHeight = height
        height
    }

    override var stackType: MessageStackType
        get() = super.stackType
        set(value) {
            // The parent value is stored first so updateDivider and updateImage read the new stack
            // type.
            super.stackType = value
            updateDivider()
            updateImage()
        }

    override val avatar: ImageView get() = itemView.findViewById(R.id.avatar)
    override val context: Context get() = itemView.context

    private val imageTransformations = mutableListOf<Transformation>()

    override fun setUpImage(
        imageUri: String?,
        callback: (String) -> Unit
    ) {
        // Same width formula as imageHeight without the 0.5625 factor, so the resize keeps a 16:9
        // ratio.
        val width = (
                itemView.getScreenWidth() *
                        itemView.getIncomingMessageEndPercentage() -
                        itemView.getMessageBubbleOffset()
                ).toInt()
        // A blank URI loads nothing (Picasso rejects an empty path), so the frame stays empty.
        Picasso.get()
            .load(imageUri?.ifBlank { null })
            .centerCrop()
            .resize(width, imageHeight)
            .transform(imageTransformations)
            .into(itemView.findViewById<ImageView>(R.id.messageImage))
        itemView.setOnClickListener {
            // A null URI reaches the callback as an empty string.
            callback(imageUri ?: "")
        }
    }

    override fun setStackWithImage(
        stackType: MessageStackType,
        imageUri: String?
    ) {
        // Clearing stops corners from a previously bound message from piling up when the holder is
        // reused.
        imageTransformations.clear()
        // With a null or empty URI the list stays empty and no corners are rounded.
        if (!imageUri.isNullOrEmpty()) {
            when (stackType) {
                // These five stack types get the mixed top-right corner; any other type gets
                // uniform corners.
                MessageStackType.SINGLE,
                MessageStackType.BOTTOM_PREV_SHORTER,
                MessageStackType.TOP_NEXT_SHORTER,
                MessageStackType.MIDDLE_PREV_NEXT_SHORTER,
                MessageStackType.MIDDLE_PREV_SHORTER ->
                    imageTransformations.addAll(shorterAboveTransformation)
                else ->
                    imageTransformations.addAll(squareImageTransformation)
            }
        }
    }
}
