/*
 * A card-shaped button that inflates message_button into itself and then reaches its label,
 * actionButton, linkIcon and buttonIcon children by id. Inflation must happen first, because every
 * other member looks up those children. Label text, link icon, remote icon and click handling are
 * each set by separate calls. Two public flags decide whether a hidden icon keeps its space.
 */
package lanritec.ui.fragments.convo.adapter.viewholders.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.inconvo_sdk.R

import lanritec.extensions.onClick

class MessageButton: CardView {
    /**
     * When true, setIcon with no URL hides buttonIcon as INVISIBLE, so it still takes layout
     * space; when false it uses GONE and the space collapses.
     */
    var imageShouldBePresent = false
    /**
     * Same rule as imageShouldBePresent, but hideLink reads it for linkIcon.
     */
    var linkIconShouldBePresent = false
    private var labelText: String = ""

    /**
     * Only this constructor sets labelText and shows it; onFinishInflate (a button declared in XML)
     * copies labelText, empty there, into the label view.
     */
    constructor(context: Context,labelText:String) : super(context) {
        this.labelText = labelText
         // Inflation must come before the label assignment, because the label setter finds its
         // TextView in the inflated layout.
         setUp(context)
        label = labelText
    }

    constructor(context: Context, attrs: AttributeSet?)  : super(context, attrs) {
        setUp(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setUp(context, attrs)
    }

    @Suppress("UNUSED_PARAMETER")
    fun setUp(context: Context, attrs: AttributeSet? = null) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater
        // attachToRoot true makes the inflated views children of this card, which lets
        // findViewById on the card reach them.
        inflater?.inflate(R.layout.message_button,this,true)
    }

    fun disable() {

        findViewById<Button>(R.id.actionButton).isEnabled = false
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<TextView>(R.id.label).text = this.labelText
        invalidate()
    }

    var label
        get() =  findViewById<TextView>(R.id.label).text.toString()
        set(value) {
            findViewById<TextView>(R.id.label).text = value
            invalidate()
        }

    fun showLink() {
        findViewById<ImageView>(R.id.linkIcon).visibility = View.VISIBLE
    }

    fun hideLink() {
        findViewById<ImageView>(R.id.linkIcon).visibility = when(linkIconShouldBePresent) {
            true -> View.INVISIBLE
            else -> View.GONE
        }
    }

    fun setIcon(iconUrl: String?) {
        if (!iconUrl.isNullOrEmpty()) {
            findViewById<ImageView>(R.id.buttonIcon).visibility = View.VISIBLE
            Glide.with(context)
                .setDefaultRequestOptions(RequestOptions.circleCropTransform())
                .load(iconUrl)
                .into(findViewById(R.id.buttonIcon))
        } else {
            findViewById<ImageView>(R.id.buttonIcon).visibility = when(imageShouldBePresent) {
                true -> View.INVISIBLE
                else -> View.GONE
            }
        }

        invalidate()
    }

    fun setOnClickListener(callback: () -> Unit) {
        // The callback goes to the inner actionButton rather than to the card; this overloads
        // View.setOnClickListener by parameter type.
        findViewById<Button>(R.id.actionButton).onClick(callback)
    }

}
