/*
 * Binds an incoming message that combines a title, body text, an optional 16:9 image, a row of
 * action buttons and a share button. The stackType setter passes the value to ConvoViewHolder and
 * then refreshes the divider and the image. setStackWithImage fills the transformation list that
 * setUpImage later gives to Picasso, so it has to run first for the image shape to match the stack
 * position. The image height is worked out by the first holder and kept in the companion object
 * for every later holder.
 */
package lanritec.ui.fragments.convo.adapter.viewholders

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.children
import androidx.navigation.Navigation

import com.inconvo_sdk.R
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation

import lanritec.extensions.getIncomingMessageEndPercentage
import lanritec.extensions.getMessageBubbleOffset
import lanritec.extensions.getScreenWidth
import lanritec.model.models.messages.messages.MessageAction
import lanritec.model.models.messages.messages.MessageStackType
import lanritec.ui.fragments.convo.adapter.viewholders.customviews.MessageButton
import lanritec.ui.fragments.convo.adapter.viewholders.interfaces.MessageWithActionsViewHolder
import lanritec.ui.fragments.convo.adapter.viewholders.interfaces.MessageWithAvatarViewHolder
import lanritec.ui.fragments.convo.adapter.viewholders.interfaces.MessageWithImageViewHolder
import lanritec.ui.fragments.convo.adapter.viewholders.interfaces.MessageWithReceivedTimeViewHolder
import lanritec.ui.fragments.convo.adapter.viewholders.interfaces.MessageWithShareViewHolder
import lanritec.ui.fragments.convo.adapter.viewholders.interfaces.MessageWithTitleViewHolder

class ShareMessageViewHolder(itemView: View) : ConvoViewHolder(itemView), MessageWithActionsViewHolder, MessageWithImageViewHolder, MessageWithTitleViewHolder, MessageWithAvatarViewHolder, MessageWithShareViewHolder, MessageWithReceivedTimeViewHolder {

    override val context: Context = itemView.context
    override val titleHolder: TextView = itemView.findViewById(R.id.titleHolder)
    override val bodyHolder: TextView = itemView.findViewById(R.id.descriptionHolder)
    override val isMessageIncoming = true
    override var _isTimeShown = false
    /**
     * Filled by setStackWithImage and read by setUpImage, so the stack position decides how the
     * next loaded image is shaped.
     */
    private val imageTransformations = mutableListOf<Transformation>()

    init {
        // Empties the button row from the start, so setUpButtons always adds to an empty
        // container.
        itemView.findViewById<LinearLayout>(R.id.buttonsHolder).removeAllViews()

        // Set view height (16:9), computed once and cached for all holders
        val imageHeight = messageImageHeight
        if (imageHeight == null) {
            // Bubble width times 0.5625 (9/16) gives a 16:9 height; for example, a 1080 px screen
            // at 0.8 gives 864, less a 64 px offset gives 800, and 800 × 0.5625 = 450 px.
            val calculatedHeight = (itemView.getScreenWidth() * itemView.getIncomingMessageEndPercentage() - itemView.getMessageBubbleOffset()) * 0.5625f
            itemView.findViewById<ImageView>(R.id.imageHolder).layoutParams.height = calculatedHeight.toInt()
            // Stored in the companion, so every later holder reuses this value and skips the
            // calculation; nothing here resets it.
            messageImageHeight = calculatedHeight.toInt()
        } else {
            itemView.findViewById<ImageView>(R.id.imageHolder).layoutParams.height = imageHeight
        }
    }

    override var stackType: MessageStackType
        get() = super.stackType
        set(value) {
            super.stackType = value
            updateDivider()
            updateImage()
        }

    override val avatar: ImageView
        get() = itemView.findViewById(R.id.avatar)
    override val timeLabel: TextView?
        get() = itemView.findViewById(R.id.receivedTimeHolder)
    override val receivedTimeTriggerArea: View?
        get() = itemView.findViewById<Button>(R.id.clickCatcher)

    override fun disableButtons() {
        itemView.findViewById<LinearLayout?>(R.id.buttonsHolder)?.children?.mapNotNull { it as? MessageButton }?.forEach { button ->
            button.disable()
        }
    }

    override fun setUpButtons(position: Int, messageActions: List<MessageAction>?, callback: ((MessageAction, Int) -> Unit)?) {
        // The row is hidden only for a null or empty list, and it stays visible even if every
        // action later turns out to have null text.
        if (messageActions.isNullOrEmpty()) itemView.findViewById<LinearLayout>(R.id.buttonsHolder).visibility = View.GONE
        else itemView.findViewById<LinearLayout>(R.id.buttonsHolder).visibility = View.VISIBLE

        // Both flags are worked out across all actions and set on every button, so one action with
        // a media URI or of type "link" turns the flag on for the whole row.
        val imageAction = messageActions?.firstOrNull { !it.media_uri.isNullOrBlank() }
        val imageShouldBePresent = imageAction != null

        val linkAction = messageActions?.firstOrNull { it.type == "link" }
        val linkIconShouldBePresent = linkAction != null

        // Holders are rebound to other messages, so old buttons must be removed here or they would
        // pile up next to the new ones.
        itemView.findViewById<LinearLayout>(R.id.buttonsHolder).removeAllViews()
        // Actions with null text get no button.
        messageActions?.filter { it.text != null }?.forEach { action ->

            val button = MessageButton(itemView.context, action.text ?: "").apply {
                this.imageShouldBePresent = imageShouldBePresent
                this.linkIconShouldBePresent = linkIconShouldBePresent
                label = action.text ?: ""
                setIcon(action.media_uri)

                if (action.type == "link") showLink() else hideLink()

                setOnClickListener {
                    // A "link" action with a URL opens the web preview screen and passes the URL
                    // under "web_preview_url"; a link without a URL and every other type go to the
                    // callback with the bound position.
                    if (action.type == "link" && action.url != null) {
                        Bundle().apply {
                            putString("web_preview_url", action.url)
                        }.also { args -> Navigation.findNavController(itemView).navigate(R.id.action_global_fragmentWebPreview, args) }
                    } else callback?.invoke(action, position)
                }
            }

            itemView.findViewById<LinearLayout>(R.id.buttonsHolder).addView(button)
        }
        itemView.invalidate()
    }

    override fun setStackWithImage(stackType: MessageStackType, imageUri: String?) {
        // Cleared first, so an empty or null imageUri leaves no transformations from an earlier
        // binding.
        imageTransformations.clear()
        if (imageUri.isNullOrEmpty().not()) {
            when (stackType) {
                // Stack positions with a shorter bubble above, plus SINGLE, get the shorter-above
                // transformations, and every other position gets the square ones.
                MessageStackType.MIDDLE_PREV_NEXT_SHORTER, MessageStackType.MIDDLE_PREV_SHORTER, MessageStackType.BOTTOM_PREV_SHORTER, MessageStackType.TOP_NEXT_SHORTER, MessageStackType.SINGLE -> imageTransformations.addAll(AttachmentViewHolder.shorterAboveTransformation)
                else -> {
                    imageTransformations.addAll(AttachmentViewHolder.squareImageTransformation)
                }
            }
        }
    }

    override fun setUpImage(imageUri: String?, callback: (String) -> Unit) {
        if (imageUri.isNullOrEmpty()) itemView.findViewById<ImageView>(R.id.imageHolder).visibility = View.GONE
        else {
            itemView.findViewById<ImageView>(R.id.imageHolder).visibility = View.VISIBLE
            // fit() scales the image to the ImageView's measured size, whose height the init block
            // fixed to the 16:9 value.
            Picasso.get().load(imageUri).fit().transform(imageTransformations).into(itemView.findViewById<ImageView>(R.id.imageHolder))
        }
    }

    override fun setUpShareButton(buttonText: String, callback: () -> Unit) {
        itemView.findViewById<TextView>(R.id.shareLabel).text = buttonText
        // Setting a new listener replaces the old one, so a rebound holder does not keep the
        // callback of its previous message.
        itemView.findViewById<Button>(R.id.shareClickCatcher).setOnClickListener { callback() }
    }

    companion object {
        /**
         * Shared by all instances; it stays null until the first holder is created.
         */
        private var messageImageHeight: Int? = null
    }
}
