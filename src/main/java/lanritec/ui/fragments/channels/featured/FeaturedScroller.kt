/*
 * Both startScroll overloads pass a fixed 1000 ms duration to Scroller, so a caller asking for 250
 * ms still gets a one-second scroll.
 */
package lanritec.ui.fragments.channels.featured

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

/**
 * The featured pager's scroller: every page change takes the same, slower time.
 */
class FeaturedScroller(context: Context, interpolator: Interpolator) : Scroller(context, interpolator) {

    private val duration = 1000

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, duration)
    }

    /**
     * The duration argument is ignored in favour of the field.
     */
    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, this.duration)
    }
}
