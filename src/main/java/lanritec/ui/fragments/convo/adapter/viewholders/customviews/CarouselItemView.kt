/*
 * Builds one card of a message carousel from an inflated layout: an optional title, description
 * and image, plus either a row of action buttons or a whole-card click catcher. Callers fill the
 * card through the setters. They can measure title and description text up front with
 * getTextHeight and then apply those heights, so that cards can be given matching heights. Item
 * width and image height are computed once and kept in companion fields shared by all instances,
 * so the first card to compute them fixes them for every later card.
 */
package lanritec.ui.fragments.convo.adapter.viewholders.customviews

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.view.children

import com.inconvo_sdk.R
import com.squareup.picasso.Picasso

import lanritec.extensions.carouselWidthPercentage
import lanritec.extensions.dimen
import lanritec.extensions.onClick
import lanritec.extensions.screenWidth
import lanritec.model.models.messages.messages.MessageAction
import lanritec.ui.InconvoActivity

class CarouselItemView : LinearLayout {
    /**
     * Every constructor inflates the layout into this view with attachToRoot true, and all later
     * findViewById lookups depend on that.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        inflate(context)
    }
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context)
    }
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context)
    }
    constructor(context: Context?) : super(context) {
        inflate(context)
    }

    private fun inflate(context: Context?) {
        (context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater)
            ?.inflate(R.layout.view_carousel_item, this, true)
    }

    /**
     * The params are assigned back, not just edited, because setLayoutParams also requests a new
     * layout.
     */
    fun setCardHeight(height: Int){
        val params = findViewById<CardView>(R.id.card).layoutParams
        params.height = height
        findViewById<CardView>(R.id.card).layoutParams = params
    }

    fun setImageClickCallback(callback: () -> Unit) {
        findViewById<Button>(R.id.clickCatcher).onClick(callback)
    }

    fun disable() {
        findViewById<Button>(R.id.clickCatcher).apply {
            isEnabled = false
        }
        findViewById<LinearLayout>(R.id.buttonsHolder)?.children?.filterIsInstance<MessageButton>()?.forEach {
            it.disable()
        }
    }

    fun getDescriptionHeight(): Int {
        val descriptionView = findViewById<TextView>(R.id.descriptionHolder)
        // Measured at 14sp with 10 px of side and bottom padding, then rounded to a multiple of
        // 20.
        return getTextHeight(context, descriptionView.text,14, Typeface.DEFAULT, 10)
    }

    fun setDescriptionHeight(value: Int) {
        findViewById<TextView>(R.id.descriptionHolder).apply {
            val params = layoutParams
            params.height = value
            layoutParams = params
        }
        invalidate()
    }

    fun getTitleHeight(): Int {
        val defaultMargin = 0
        val titleView = findViewById<TextView>(R.id.titleHolder)
        return getTextHeight(context, titleView.text, 18, Typeface.DEFAULT, defaultMargin)
    }

    fun setTitleHeight(value: Int) {
        findViewById<TextView>(R.id.titleHolder).apply {
            layoutParams.height = value
        }
        invalidate()
    }

    fun setButtons(actions: List<MessageAction>, callback: (MessageAction) -> Unit) {
        // The card-wide click catcher is enabled only when there are no actions, so a card with
        // buttons does not also react to a tap anywhere on it.
        findViewById<Button>(R.id.clickCatcher).isEnabled = actions.isEmpty()
        findViewById<LinearLayout>(R.id.buttonsHolder).removeAllViews()

        // Both flags are computed across all actions, so every button gets the same flags,
        // whichever action it shows.
        val someActionHasImage = actions.any { it.media_uri.isNullOrBlank() == false }
        val someActionIsLink = actions.any { it.type == "link" }

        actions.forEach {
            val button = MessageButton(context, it.text ?: "").apply {
                imageShouldBePresent = someActionHasImage
                linkIconShouldBePresent = someActionIsLink
                label =  it.text ?: ""
                setIcon(it.media_uri)
                if (it.type == "link") {
                    showLink()
                } else {
                    hideLink()
                }

                setOnClickListener {
                    callback(it)
                }
            }

            findViewById<LinearLayout>(R.id.buttonsHolder).addView(button)
        }
        invalidate()
    }

    fun setTitle(title: String?) {
        // A null or blank title sets the view to GONE, so it takes no space.
        title?.takeIf { it.isNotBlank() }?.let {
            findViewById<TextView>(R.id.titleHolder).apply {
                visibility = View.VISIBLE
                text = title
            }
        } ?: findViewById<TextView>(R.id.titleHolder).apply {
            visibility = View.GONE
        }
        invalidate()
    }

    fun setDescription(description: String?) {
        // Unlike the title, only null hides the description; an empty or blank string still leaves
        // it visible.
        description?.let {
            findViewById<TextView>(R.id.descriptionHolder).apply {
                visibility = View.VISIBLE
                text = description
            }
        } ?: findViewById<TextView>(R.id.descriptionHolder).apply {
            visibility = View.GONE
        }
        invalidate()
    }

    fun setImage(imageUrl: String?) {
        if (context == null) {
            return
        }
        // A null or blank URL changes nothing, and the image view keeps its earlier size and
        // content.
        imageUrl?.takeIf { it.isNotBlank() }?.let {
            findViewById<ImageView>(R.id.imageHolder).apply {
                val imageParams = layoutParams
                imageParams.apply {
                    height = getImageHeight()
                    width = getItemWidth()
                }
                layoutParams = imageParams
            }

            findViewById<LinearLayout>(R.id.container).apply {
                val containerParams = layoutParams
                containerParams.apply {
                    width = getItemWidth()
                }
                layoutParams = containerParams
                invalidate()
            }

            // Picasso resizes to the card width and image height and crops from the centre.
            // onlyScaleDown stops smaller images from being enlarged.
            Picasso.get()
                .load(imageUrl)
                .resize(getItemWidth(), getImageHeight())
                .centerCrop()
                .placeholder(R.drawable.carousel_placeholder_white)
                .onlyScaleDown()
                .into(findViewById<ImageView>(R.id.imageHolder))
        }
    }

    fun getItemWidth(): Int {
        // For example, a percentage of 0.8 on a 1000 px screen gives 800. That value is cached and
        // returned for every later card.
        return itemWidth ?: (carouselWidthPercentage * InconvoActivity.screenWidth).toInt().also {
            itemWidth = it
        }
    }

    /**
     * An 800 px width gives 450. A cached 0 counts as unset and is computed again, and computing
     * it also writes the height straight into the image view's params.
     */
    fun getImageHeight(): Int {
        // 16:9 aspect ratio
        return messageImageHeight?.takeIf { it != 0 } ?: (getItemWidth() * 0.5625f).toInt().also { value ->
            findViewById<ImageView>(R.id.imageHolder).layoutParams.height = value
            messageImageHeight = value
        }
    }

    companion object {
        /**
         * Shared by every instance. Once set, each getter returns it without recomputing.
         */
        private var itemWidth: Int? = null
        private var messageImageHeight: Int? = null

        /**
         * Measures a throwaway TextView with the given typeface, a size in sp and padding in px.
         * The width is capped at 86% of the card width minus the text margin dimension, and the
         * height is unbounded. The measured height is then rounded to the nearest multiple of 20.
         */
        fun getTextHeight(context: Context, text: CharSequence, textSize: Int, typeface: Typeface, margin: Int): Int {
            return TextView(context).apply {
                setPadding(margin, 0, margin, margin)
                setTypeface(typeface)
                setText(text, TextView.BufferType.SPANNABLE)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
                measure(
                    View.MeasureSpec.makeMeasureSpec(((carouselWidthPercentage * context.screenWidth * 0.86) - context.dimen(R.dimen.inconvo_convo_carousel_text_margin)).toInt(), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
            }.measuredHeight.roundTo(20)
        }

        // Rounds to the nearest multiple of the given step
        fun Int.roundTo(nearest: Int): Int {
            // For 47 with a step of 20, roundDown is 40 and roundUp is 60, and 7 is not more than
            // 13, so the result is 40. A tie such as 50 also goes down to 40.
            val roundDown = (div(nearest)) * nearest
            val roundUp = roundDown + nearest
            return if (this - roundDown > roundUp - this) roundUp else roundDown
        }
    }
}
