package lanritec.ui.fragments.channels.featured

import androidx.viewpager.widget.ViewPager

class FeaturedChannelsHandler(private val adapter: FeaturedChannelsAdapter,
                              private val viewPager: ViewPager): ViewPager.OnPageChangeListener {

    /**
     * -1 means no jump is pending.
     */
    var jumpPosition = -1

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }

    // On reaching one of the looping copy pages, remember the matching real page to jump to once scrolling stops
    override fun onPageSelected(position: Int) {

        when (position) {
            0 -> jumpPosition = adapter.realCount
            adapter.realCount + 1 -> jumpPosition = 1
        }
    }

    /**
     * Jumps only once scrolling settles, and without animation, so the switch from copy page to
     * real page is not visible.
     */
    override fun onPageScrollStateChanged(state: Int) {
        if (jumpPosition >= 0) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                viewPager.setCurrentItem(jumpPosition, false)
                jumpPosition = -1
            }
        }
    }
}
