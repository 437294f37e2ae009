/*
 * A card-shaped quick-reply button that inflates quick_reply_button into itself and reaches its
 * label, actionButton and buttonIcon children by id. Inflation must happen before any other member
 * runs, since all of them look up those children. Unlike MessageButton it has no link icon, and a
 * missing icon URL always collapses the icon with GONE.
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

class QuickReplyButton: CardView {
    private var labelText: String = ""

    /**
     * Only this constructor sets labelText and shows it; onFinishInflate (a button declared in XML)
     * copies labelText, empty there, into the label view.
     */
    constructor(context: Context,labelText:String) : super(context) {
        this.labelText = labelText
         setUp(context)
        // Runs after setUp so the label TextView already exists.
        setLabel(labelText)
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
        inflater?.inflate(R.layout.quick_reply_button,this,true)
    }

    fun disable() {

        findViewById<Button>(R.id.actionButton).isEnabled = false
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<TextView>(R.id.label).text = this.labelText
        invalidate()
    }

    fun setLabel(label: String) {
        findViewById<TextView>(R.id.label).text = label
        invalidate()
    }

    fun setIcon(iconUrl: String?) {

        if(!iconUrl.isNullOrEmpty()) {
            // Glide loads the URL asynchronously and circle-crops it; for null or empty input the
            // icon is hidden instead.
            findViewById<ImageView>(R.id.buttonIcon).visibility = View.VISIBLE
            Glide.with(context)
                .setDefaultRequestOptions(RequestOptions.circleCropTransform())
                .load(iconUrl)
                .into(findViewById(R.id.buttonIcon))
        } else {
            // No flag here, so an absent icon never keeps its space.
            findViewById<ImageView>(R.id.buttonIcon).visibility = View.GONE
        }
        invalidate()
    }

    fun setOnClickListener(callback: () -> Unit) {
        // Clicks are wired to the inner actionButton, not to the card.
        findViewById<Button>(R.id.actionButton).onClick(callback)
    }

}
