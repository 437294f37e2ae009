/*
 * Shared time-label behaviour for message view holders; the implementer supplies the label, the
 * trigger area, the direction flag and the _isTimeShown backing field. setReceivedTime fills the
 * text and wires taps. setShownTime both stores the flag that isShownTime reads and toggles the
 * label.
 */
package lanritec.ui.fragments.convo.adapter.viewholders.interfaces

import android.view.View
import android.widget.TextView

import com.inconvo_sdk.R

import lanritec.extensions.onClick

internal interface MessageWithReceivedTimeViewHolder {
    val timeLabel: TextView?

    val isMessageIncoming: Boolean
    val receivedTimeTriggerArea: View?

    var _isTimeShown: Boolean

    fun isShownTime(): Boolean {
        return _isTimeShown
    }

    fun setReceivedTime(timeStamp: String, callback: () -> Unit) {
        val textRes = when (isMessageIncoming) {
            true -> R.string.page_convo_time_received_label
            false -> R.string.page_convo_time_send_label
        }

        // The timestamp fills the chosen string's format argument; with no label, both this step
        // and the next do nothing.
        val text = timeLabel?.context?.getString(textRes, timeStamp)
        timeLabel?.text = text.orEmpty()
        receivedTimeTriggerArea?.onClick(callback)
    }

    fun setShownTime(value:Boolean) {
        _isTimeShown = value
        when(value) {
            true -> timeLabel?.visibility = View.VISIBLE
            false -> timeLabel?.visibility = View.GONE
        }
        timeLabel?.invalidate()

    }

}
