/*
 * Binds an incoming conversation message that can show text, an avatar, an image and a row of
 * action buttons. The constructor sets the message image height once and caches it in the
 * companion object, so later holders reuse it. setStackWithImage fills imageTransformations, and
 * setUpImage passes that list to Picasso, so for one bind the stack call must come first.
 * setUpButtons rebuilds the whole button row from the action list on every call.
 */
package lanritec.ui.fragments.convo.adapter.viewholders

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.children
import androidx.navigation.Navigation
import com.inconvo_sdk.R
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import lanritec.extensions.incomingMessageEndPercentage
import lanritec.extensions.messageBubbleOffset
import lanritec.extensions.screenWidth
import lanritec.model.models.messages.messages.MessageAction
import lanritec.model.models.messages.messages.MessageStackType
import lanritec.ui.fragments.convo.adapter.viewholders.customviews.MessageButton
import lanritec.ui.fragments.convo.adapter.viewholders.interfaces.MessageWithActionsViewHolder
import lanritec.ui.fragments.convo.adapter.viewholders.interfaces.MessageWithAvatarViewHolder
import lanritec.ui.fragments.convo.adapter.viewholders.interfaces.MessageWithImageViewHolder
import lanritec.ui.fragments.convo.adapter.viewholders.interfaces.MessageWithReceivedTimeViewHolder
import lanritec.ui.fragments.convo.adapter.viewholders.interfaces.MessageWithTextViewHolder
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation

internal class ButtonsMessageViewHolder(itemView: View) : ConvoViewHolder(itemView),
    MessageWithActionsViewHolder, MessageWithImageViewHolder, MessageWithTextViewHolder,
    MessageWithAvatarViewHolder, MessageWithReceivedTimeViewHolder {

    override val context: Context = itemView.context

    override var _isTimeShown: Boolean = false

    private val imageTransformations: MutableList<Transformation> = mutableListOf()

    companion object {
        // Corner radii passed to RoundedCornersTransformation for the rounded and the sharp
        // corners of the message image.
        private const val ROUNDED = 50
        private const val SHARP = 15

        // Shared across holders; computed once from the first measured item view
        private var messageImageHeight: Int? = null

        // Image shape for stacks where the message above is shorter: sharp bottom and top-left
        // corners and one rounded top-right corner. It is built lazily once and shared by every
        // holder.
        val shorterAboveTransformation: List<Transformation> by lazy {
            listOf(
                RoundedCornersTransformation(SHARP, 0, RoundedCornersTransformation.CornerType.BOTTOM),
                RoundedCornersTransformation(SHARP, 0, RoundedCornersTransformation.CornerType.TOP_LEFT),
                RoundedCornersTransformation(ROUNDED, 0, RoundedCornersTransformation.CornerType.TOP_RIGHT),
            )
        }

        val squareImageTransformation: List<Transformation> by lazy {
            listOf(
                RoundedCornersTransformation(SHARP, 0, RoundedCornersTransformation.CornerType.ALL),
            )
        }
    }

    init {
        // Removes any children the inflated layout puts in buttonsHolder before setUpButtons adds
        // the real buttons.
        itemView.findViewById<LinearLayout>(R.id.buttonsHolder).removeAllViews()

        messageImageHeight?.let {
            itemView.findViewById<ImageView>(R.id.messageImage).layoutParams.height = it
        } ?: run {
            // 16:9 image sized to the incoming bubble width
            val imageParamsOfFullIconWithMessage = (itemView.screenWidth * itemView.incomingMessageEndPercentage - itemView.messageBubbleOffset) * 0.5625F
            val imageHeight = imageParamsOfFullIconWithMessage.toInt()
            itemView.findViewById<ImageView>(R.id.messageImage).layoutParams.height = imageHeight
            messageImageHeight = imageHeight
        }

    }

    override val isMessageIncoming: Boolean
        get() = true
    override val messageHolder: TextView = itemView.findViewById(R.id.messageHolder)
    override val avatar: ImageView
        get() = itemView.findViewById(R.id.avatar)
    override val timeLabel: TextView?
        get() = itemView.findViewById<View>(R.id.receivedTimeHolder) as? TextView
    override val receivedTimeTriggerArea: View?
        get() = itemView.findViewById(R.id.messageHolder)

    override fun disableButtons() {
        // Disables only MessageButton children. Other views in the row are left as they are, and a
        // missing row makes this a no-op.
        itemView.findViewById<LinearLayout>(R.id.buttonsHolder)?.children
            ?.filterIsInstance<MessageButton>()
            ?.forEach { it.disable() }
    }

    override var stackType: MessageStackType
        get() = super.stackType
        set(value) {
            // After the base class stores the new stack type, updateDivider and then updateImage
            // run again.
            super.stackType = value
            updateDivider()
            updateImage()
        }

    override fun setUpButtons(
        position: Int,
        messageActions: List<MessageAction>?,
        callback: ((action: MessageAction, position: Int) -> Unit)?
    ) {
        if (messageActions.isNullOrEmpty())
            itemView.findViewById<LinearLayout>(R.id.buttonsHolder).visibility = View.GONE
        else
            itemView.findViewById<LinearLayout>(R.id.buttonsHolder).visibility = View.VISIBLE


        // If any one action has a non-blank media_uri, every button reserves image space.
        // Likewise, one link action gives every button the link-icon flag.
        val imageShouldBePresent =
            messageActions?.firstOrNull { !(it.media_uri.isNullOrBlank()) } != null
        val linkIconShouldBePresent =
            messageActions?.firstOrNull { it.type == "link" } != null


        // The row is rebuilt from scratch, so a recycled holder never keeps buttons from its
        // previous message.
        itemView.findViewById<LinearLayout>(R.id.buttonsHolder).removeAllViews()
        // Actions with null text get no button. A null or empty list leaves the row empty and
        // hidden.
        messageActions?.filter { it.text != null }?.forEach { action ->
            val button = MessageButton(itemView.context, action.text ?: "")
            button.imageShouldBePresent = imageShouldBePresent
            button.linkIconShouldBePresent = linkIconShouldBePresent
            button.label = action.text ?: ""
            button.setIcon(action.media_uri)
            if (action.type == "link")
                button.showLink()
            else
                button.hideLink()
            button.setOnClickListener {
                // A link action without a url falls through to the callback, like any other
                // action.
                if (action.type == "link" && action.url != null) {
                    val args = Bundle()
                    args.putString("web_preview_url", action.url)
                    Navigation.findNavController(itemView).navigate(
                        R.id.action_global_fragmentWebPreview,
                        args
                    )
                } else {
                    callback?.invoke(action, position)
                }
            }
            itemView.findViewById<LinearLayout>(R.id.buttonsHolder).addView(button)
        }

        itemView.invalidate()
    }

    override fun setStackWithImage(stackType: MessageStackType, imageUri: String?) {
        // The list is emptied on each call, so a message without an image leaves no old
        // transformations for a later setUpImage.
        imageTransformations.clear()
        if (imageUri.isNullOrEmpty()) {
            messageHolder.setBackgroundResource(stackType.incomingDrawable)
        } else {
            // With an image, SINGLE and both BOTTOM stack types get the bottom-prev-longer
            // background, and every other type gets the middle one.
            val background = when (stackType) {
                MessageStackType.SINGLE -> R.drawable.message_incoming_bottom_prev_longer
                MessageStackType.BOTTOM_PREV_LONGER -> R.drawable.message_incoming_bottom_prev_longer
                MessageStackType.BOTTOM_PREV_SHORTER -> R.drawable.message_incoming_bottom_prev_longer
                else -> R.drawable.message_incoming_middle_next_prev_longer
            }
            messageHolder.setBackgroundResource(background)
            // Example: MIDDLE_PREV_SHORTER adds the three-corner shorterAboveTransformation, while
            // BOTTOM_PREV_LONGER gets the single all-corner square shape.
            when (stackType) {
                MessageStackType.SINGLE,
                MessageStackType.BOTTOM_PREV_SHORTER,
                MessageStackType.MIDDLE_PREV_SHORTER,
                MessageStackType.MIDDLE_PREV_NEXT_SHORTER,
                MessageStackType.TOP_NEXT_SHORTER,
                -> imageTransformations.addAll(shorterAboveTransformation)
                else -> imageTransformations.addAll(squareImageTransformation)
            }
        }
    }

    override fun setUpImage(imageUri: String?, callback: (String) -> Unit) {
        if (imageUri.isNullOrEmpty()) {
            itemView.findViewById<Group>(R.id.messageImageGroup).visibility = View.GONE
        } else {
            itemView.findViewById<Group>(R.id.messageImageGroup).visibility = View.VISIBLE
            // fit() scales the image to the ImageView's height fixed in init. The transformations
            // are whatever the last setStackWithImage left.
            Picasso.get()
                .load(imageUri)
                .fit()
                .transform(imageTransformations)
                .into(itemView.findViewById<ImageView>(R.id.messageImage))
        }
    }
}
