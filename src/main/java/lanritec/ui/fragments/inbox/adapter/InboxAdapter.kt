/*
 * Shows joined channels in a RecyclerView, one cell_inbox row per channel, and reports taps by
 * channel code. Assigning items replaces the whole backing list and redraws every row. Binding
 * fills a row's title, avatar and tagline and hooks its click target to the callback.
 */
package lanritec.ui.fragments.inbox.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.inconvo_sdk.R

import lanritec.extensions.onClick
import lanritec.model.room.entities.JoinedChannel

class InboxAdapter(
    private val channelClickCallback: ((code: String) -> Unit)
) : RecyclerView.Adapter<InboxAdapterViewHolder>() {

    /**
     * The items setter copies entries into this list, so later changes to the list that was passed
     * in don't reach the adapter.
     */
    private val _items = mutableListOf<JoinedChannel>()
    var items: List<JoinedChannel>
        get() = _items
        set(value) {
            _items.clear()
            for(channel in value){
                _items.add(channel)
            }
            // Redraws every row, since no per-item difference is worked out.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InboxAdapterViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.cell_inbox, parent, false)
        return InboxAdapterViewHolder(view)
    }

    override fun getItemCount() = _items.size

    override fun onBindViewHolder(holder: InboxAdapterViewHolder, position: Int) {
        val channel = items[position]

        // Runs on every bind, so a recycled row's handler captures the channel that row now shows.
        holder.clickCatcher?.onClick {
            channelClickCallback(channel.code)
        }

        holder.titleHolder.text   = channel.name
        holder.setAvatar(      channel.thumbnailUrl )
        holder.description.text   = channel.tagline
    }
}
