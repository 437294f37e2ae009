/*
 * Shows a list of prebuilt CarouselItemView objects as ViewPager pages, using each view itself as
 * the key for its page.
 */
package lanritec.ui.fragments.convo.adapter.viewholders

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import lanritec.ui.fragments.convo.adapter.viewholders.customviews.CarouselItemView

internal class CarouselAdapter : PagerAdapter() {
    override fun getCount(): Int {
        return items.size
    }

    override fun getPageWidth(position: Int): Float {
        // Example: with three items, pages 0 and 1 take 0.91 of the width, and the last page, 2,
        // takes the full width.
        return if (position == items.size -  1) 1F else 0.91F
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = items[position]
        container.addView(view)
        return view
    }

    /**
     * Assigning a new list tells the pager to reload its pages.
     */
    var items = listOf<CarouselItemView>()
    set(value) {
        field = value
        notifyDataSetChanged()
    }

    fun disableButtons() {
        items.forEach { carouselItemView ->
            carouselItemView.disable()
        }
    }
}
