/*
 * Lets a ViewPager take its height from its pages instead of the height it was given. After the
 * normal measure pass, each page is measured again, and the pager's height becomes the tallest
 * result, limited by the parent's height spec.
 */
package lanritec.ui.fragments.convo.adapter.viewholders.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.core.view.children
import androidx.viewpager.widget.ViewPager

import kotlin.math.max
import kotlin.math.min

class CarouselViewPager : ViewPager {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    )

    /**
     * Each child is measured again with the pager's own specs. The tallest child's height is the
     * one kept.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        var tallest = 0
        children.forEach {
            it.measure(widthMeasureSpec, heightMeasureSpec)
            tallest = max(tallest, measureHeight(heightMeasureSpec, it))
            // This call sits inside the loop, so with no children the height from super.onMeasure
            // stays.
            setMeasuredDimension(
                measuredWidth,
                tallest
            )
        }
    }

    private fun measureHeight(measureSpec: Int, childView: View?): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)

        val childMeasuredHeight = childView?.measuredHeight ?: 0
        // EXACTLY returns the spec size whatever the child's height, and AT_MOST caps the child at
        // that size, so 620 px against AT_MOST 500 gives 500. Other modes take the child's height
        // as it is.
        val result = when (mode) {
            MeasureSpec.EXACTLY -> {
                size
            }
            MeasureSpec.AT_MOST -> {
                min(childMeasuredHeight, size)
            }
            else -> {
                childMeasuredHeight
            }
        }
        return result
    }
}
