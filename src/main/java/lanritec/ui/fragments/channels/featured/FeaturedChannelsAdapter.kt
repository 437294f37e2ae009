/*
 * Feeds a ViewPager with featured channel cards that loop. The list is padded with a copy of the
 * last item before it and a copy of the first item after it, and each pager position is mapped
 * back to a model index. Tapping a card title reports the channel code through the constructor
 * callback. Replacing the items refreshes the pager.
 */
package lanritec.ui.fragments.channels.featured

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.inconvo_sdk.R
import com.squareup.picasso.Picasso
import lanritec.extensions.getMessageBubbleOffset
import lanritec.extensions.onClick
import lanritec.model.models.ChannelsListItem
import lanritec.ui.InconvoActivity
import android.widget.ImageView
import android.widget.TextView

private val View.imageHolder: ImageView get() = findViewById(R.id.imageHolder)
private val View.titleLabel: TextView get() = findViewById(R.id.titleLabel)
private val View.descriptionHolder: TextView get() = findViewById(R.id.descriptionHolder)

class FeaturedChannelsAdapter(private val enterChannelCallback: (String) -> Unit): PagerAdapter() {

    private var _items: MutableList<ChannelsListItem> = mutableListOf()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        // With 3 items the pager has 5 pages: position 0 shows item 2, position 4 shows item 0,
        // and positions 1 to 3 show items 0 to 2.
        val modelPosition = mapPagerPositionToModelPosition(position)

        val inflater = container.context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.cell_featured_channel, container, false)
        val item = _items[modelPosition]

        // A blank URL skips loading and leaves the image view untouched.
        if (item.squareImageUrl.isNotBlank()) {
            Picasso.get().load(item.squareImageUrl).into(view.imageHolder)
        }

        view.titleLabel.text = item.name
        view.descriptionHolder.text = item.tagline
        applyWidth(view.titleLabel)
        applyWidth(view.descriptionHolder)

        view.titleLabel.onClick {
            enterChannelCallback(item.code)
        }

        container.addView(view)

        return view
    }

    private fun applyWidth(view: View) {
        // Text width is the screen width minus the bubble offset measured on that view.
        val width = InconvoActivity.screenWidth - view.getMessageBubbleOffset()
        val params = view.layoutParams
        params.width = width
        view.layoutParams = params
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    // Two extra pages (a copy of the last item first, of the first item last) make the pager loop
    override fun getCount(): Int {
        // An empty list yields no pages instead of two padding pages with nothing to copy.
        return if (_items.count() == 0) 0 else _items.count() + 2
    }

    val realCount: Int
        get() = _items.count()

    private fun mapPagerPositionToModelPosition(pagerPosition: Int): Int {
        return when {
            pagerPosition == 0 -> realCount - 1
            pagerPosition == realCount + 1 -> 0
            else -> pagerPosition - 1
        }
    }

    var items: List<ChannelsListItem>
        get() = _items
        set(value) {
            // Copies the given list, so later changes to the caller's list don't reach the pager.
            _items = value.toMutableList()
            notifyDataSetChanged()
        }
}
