/*
 * Lets the user pull the list down once it is scrolled to the top. The whole view follows the
 * finger through translationY, and offsetChangedCallback receives the screen width plus the pull
 * distance. On release or cancel, flingToTop animates the view back to zero and the reported
 * offset back to the screen width. A new move cancels that animation.
 */
package lanritec.ui.fragments.channels.adapter

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator

import androidx.recyclerview.widget.RecyclerView

import lanritec.extensions.getScreenWidth

class ChannelsListRecyclerView : RecyclerView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    val defaultOffset = context.getScreenWidth().toFloat()
    var offsetChangedCallback : ((Float) -> Unit)? = null
    private var startY = 0f
    private var wasShouldDrag = false
    private var animator : ValueAnimator? = null

    private val shouldDrag : Boolean
    get() = computeVerticalScrollOffset() <= 0

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        val first = layoutManager?.getChildAt(0)
        var top = 0f
        if (layoutManager != null && first != null) {
            top = first.y
        }

        // Touches above the first laid-out child are refused, so neither a pull nor a scroll
        // starts there.
        if ((e?.y ?: 0f) < top) {
            return false
        }

        when (e?.action) {

            MotionEvent.ACTION_DOWN -> {
                startY = e.rawY
            }

            MotionEvent.ACTION_MOVE -> {
                animator?.cancel()

                // список прокручен до верха, значит начинаем перетаскивание
                if (shouldDrag) {
                    // Resetting startY on the first move that finds the list at the top makes the
                    // pull start from the current finger position instead of jumping by the
                    // distance already scrolled.
                    if (!wasShouldDrag && shouldDrag) {
                        startY = e.rawY
                        wasShouldDrag = true
                    }

                    // Example: startY 400 and rawY 520 give a delta of 120, so the view moves down
                    // 120 px and the callback gets screen width + 120. Returning true keeps the
                    // list from scrolling meanwhile, while upward moves fall through to normal
                    // scrolling.
                    if (e.rawY > startY) {

                        // сдвигаем view на расстояние от стартовой точки до точки касания
                        val delta = e.rawY - startY
                        offsetChangedCallback?.invoke(defaultOffset + delta)
                        translationY = delta
                        return true
                    }
                } else {
                    wasShouldDrag = false
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                flingToTop()
            }
        }
        return super.onTouchEvent(e)
    }

    fun flingToTop() {
        // возвращаем view обратно
        if (translationY > 0) {
            animator = ValueAnimator.ofFloat(translationY, 0f).apply {
                duration = 500L
                interpolator = DecelerateInterpolator()
                addUpdateListener {
                    // обновляем отступ
                    offsetChangedCallback?.invoke(it.animatedValue as Float + defaultOffset)
                    // возвращаем view на нулевую высоту аналог translationY = 0 только через анимацию
                    translationY = it.animatedValue as Float
                }
            }
            animator?.start()
        }
    }
}
