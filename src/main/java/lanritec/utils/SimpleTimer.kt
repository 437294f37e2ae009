package lanritec.utils

import android.os.CountDownTimer

/**
 * Runs a callback once after delay milliseconds; the tick interval equals the whole delay, so the
 * empty onTick carries no work.
 */
internal class SimpleTimer(delay: Long, finishCallback: () -> Unit) {

    private val countDownTimer = object : CountDownTimer(delay, delay) {
        override fun onFinish() {
            finishCallback()
        }

        override fun onTick(millisUntilFinished: Long) {}
    }

    fun start() {
        countDownTimer.start()
    }

    fun cancel() {
        countDownTimer.cancel()
    }
}
