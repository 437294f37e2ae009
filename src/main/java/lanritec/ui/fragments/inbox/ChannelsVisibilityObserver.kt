package lanritec.ui.fragments.inbox

import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.inconvo_sdk.R

// Shows the empty-state placeholder instead of the channel list when there are no channels.
internal class ChannelsVisibilityObserver(private val view: View) : Observer<Boolean> {

    /**
     * isEmpty must not be null, or the call throws.
     */
    override fun onChanged(isEmpty: Boolean?) {
        view.findViewById<RecyclerView>(R.id.channelsHolder).let {
            // The list and the noChats placeholder always take opposite visibility.
            it.visibility = if (isEmpty!!) View.GONE else View.VISIBLE
        }

        view.findViewById<LinearLayout>(R.id.noChats).let {
            it.visibility = if (isEmpty!!) View.VISIBLE else View.GONE
        }
    }
}
