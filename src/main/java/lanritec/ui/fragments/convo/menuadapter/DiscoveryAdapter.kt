/*
 * Shows discovery tiles as a horizontally paged carousel of cards. Setting items replaces the list
 * and tells the pager to rebuild its pages. Each page is inflated in instantiateItem, sized from a
 * width and height that are cached on first use, filled with the tile's text and image, and added
 * to the container. The inflated view itself serves as the page key. Taps reach clickCallback only
 * for tiles whose link passes isGotoLink.
 */
package lanritec.ui.fragments.convo.menuadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.inconvo_sdk.R
import com.squareup.picasso.Picasso

import lanritec.extensions.carouselWidthPercentage
import lanritec.extensions.isGotoLink
import lanritec.extensions.onClick
import lanritec.model.models.discovery.ChannelDiscoveryResponse
import lanritec.ui.InconvoActivity

class DiscoveryAdapter : PagerAdapter() {
    var _items: List<ChannelDiscoveryResponse.Tile> = emptyList()
    var currentChannelCode: String? = null

    var items: List<ChannelDiscoveryResponse.Tile>
        get() = _items
        set(value) {
            _items = value
            notifyDataSetChanged()
        }

    /**
     * Every page but the last takes 88% of the pager width so the next card peeks in, and the last
     * takes the full width. An empty list gives 0, but getCount is then also 0.
     */
    override fun getPageWidth(position: Int): Float {
        return if (_items.size > 0) {
            if (position == _items.size - 1) {
                1f
            } else {
                0.88f
            }
        } else {
            0f
        }
    }

    private var itemWidth: Int? = null
    private var itemHeight: Int? = null

    var clickCallback: ((String) -> Unit)? = null

    /**
     * Returning POSITION_NONE for an object not found in _items makes the pager destroy and
     * recreate that page after notifyDataSetChanged.
     */
    override fun getItemPosition(item: Any): Int {
        val position = _items.indexOf(item)

        return if (position >= 0) {
            position

        } else {
            POSITION_NONE
        }
    }

    /**
     * A null link, or one isGotoLink rejects, is silently ignored, as is any tap while
     * clickCallback is unset.
     */
    fun onClickCallback(item: ChannelDiscoveryResponse.Tile) {
        if (item.link != null && item.link.isGotoLink()) {
            clickCallback?.invoke(item.link)
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = container.context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.cell_discovery_item, container, false)

        val imageHolder: ImageView = view.findViewById(R.id.imageHolder)
        val titleHolder: TextView = view.findViewById(R.id.titleHolder)
        val descriptionHolder: TextView = view.findViewById(R.id.descriptionHolder)
        val clickCatcher: View = view.findViewById(R.id.clickCatcher)
        val card: View = view.findViewById(R.id.card)

        // The tile is captured here so the click listener keeps the item this page was built for.
        val item = _items[position]
        clickCatcher.onClick {

            onClickCallback(item)
        }

        val imgLayoutParams = imageHolder.layoutParams
        imgLayoutParams.height = getImageHeight(imageHolder)
        imgLayoutParams.width = getItemWidth(imageHolder)
        imageHolder.layoutParams = imgLayoutParams

        val layoutParams = card.layoutParams
        layoutParams.width = getItemWidth(card)
        card.layoutParams = layoutParams

        titleHolder.text = item.title
        descriptionHolder.text = item.subtitle

        // Decoding is bounded to the card width and its 16:9 height. onlyScaleDown leaves smaller
        // images at their own size. With a null or blank image URL no load is started.
        if (item.image != null && !item.image.isBlank()) {
            Picasso.get()
                .load(item.image)
                .resize(getItemWidth(card), getImageHeight(card))
                .centerCrop()
                .placeholder(R.drawable.carousel_placeholder_white)
                .onlyScaleDown()
                .into(imageHolder)
        }

        // The same view must be both added and returned so that isViewFromObject and destroyItem
        // recognise it.
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int {
        return _items.size
    }

    /**
     * The width is computed once, from the first view passed in, and reused for every later page.
     * For example, a percentage of 0.8 on a 1080px screen gives 864.
     */
    fun getItemWidth(view: View): Int {
        return itemWidth ?: kotlin.run {
            val width = (view.carouselWidthPercentage * InconvoActivity.screenWidth).toInt()
            this.itemWidth = width
            width
        }
    }

    /**
     * Zero counts as not yet computed, so a zero result is recalculated on the next call. A width
     * of 864 gives 864 × 0.5625 = 486.
     */
    fun getImageHeight(imageHolder: View): Int {
        return if (itemHeight != null && itemHeight != 0) {
            itemHeight!!
        } else {
            // 16:9 image ratio
            val height = (getItemWidth(imageHolder) * 0.5625f).toInt()
            // This sets the height on the passed view's own layout params as well as caching it.
            imageHolder.layoutParams.height = height
            itemHeight = height
            height
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
