/*
 * Feeds a two-column grid of channel cells to a RecyclerView, with a header row on top. Setting
 * items copies the given list, prepends a header and may append a blank filler. View types then
 * alternate left and right cells by position, and item ids come from channelTableId. Tapping a
 * cell's join button passes that channel's code to the callback given at construction.
 */
package lanritec.ui.fragments.channels.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.inconvo_sdk.R

import lanritec.model.models.ChannelsListItem

class ChannelsListAdapter(private val enterChannelCallback : (code: String) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_CHANNELS_LEFT = 1
        const val VIEW_TYPE_CHANNELS_RIGHT = 2
        const val VIEW_TYPE_HEADER = 0
    }

    private val _items = ArrayList<ChannelsListItem>()

    var items: List<ChannelsListItem>
        get() = _items
        set(value) {
            _items.clear()
            value.forEach {
                _items.add(it)
            }
            // The header always sits at index 0 with id -1, so channel cells start at position 1.
            _items.add(0, ChannelsListItem(channelTableId = -1).apply { isListHeader = true })
            // an empty filler cell keeps the two-column grid even
            if (_items.size % 2 == 0) _items.add(ChannelsListItem(channelTableId = -2, name = "", squareImageUrl = ""))
            // Example: three channels plus the header make four items, so a filler with id -2 is
            // added at index 4. An empty list leaves only the header.
            notifyDataSetChanged()
        }

    init {
        // With stable ids on, getItemId supplies the ids, so header -1, filler -2 and every
        // channelTableId need to differ.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            VIEW_TYPE_CHANNELS_LEFT -> ChannelsListViewHolder(inflater.inflate(R.layout.cell_channels_list_left, parent, false))
            VIEW_TYPE_CHANNELS_RIGHT -> ChannelsListViewHolder(inflater.inflate(R.layout.cell_channels_list_right, parent, false))
            else -> ChannelsListHeaderViewHolder(inflater.inflate(R.layout.cell_channels_list_header, parent, false))
        }

    }

    override fun getItemCount() = _items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        val item = items[position]

        if (!item.isListHeader) {

            when (holder) {
                is ChannelsListViewHolder -> {

                    // A blank name marks the filler. Its image and count are made invisible rather
                    // than gone, so the cell still takes its place in the grid.
                    if (item.name == "") {
                        holder.imageFrame.visibility = View.INVISIBLE
                        holder.titleHolder.text = ""
                        holder.membersHolder.visibility = View.INVISIBLE
                    }
                    else {
                        holder.membersHolder.visibility = View.VISIBLE
                        holder.imageFrame.visibility = View.VISIBLE
                        holder.setMembersCount(item.numberOfMembers)
                        holder.titleHolder.text = item.name
                        holder.setUpImage(item.squareImageUrl)
                        holder.setJoinOnClickListener {
                            enterChannelCallback(item.code)
                        }
                    }

                }
            }

        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (_items[position].isListHeader)
            VIEW_TYPE_HEADER
        else {
            // Odd positions get the left layout and even ones the right, because the header shifts
            // channels by one: position 1 is left, 2 is right.
            if (position % 2 == 0) VIEW_TYPE_CHANNELS_RIGHT
            else VIEW_TYPE_CHANNELS_LEFT
        }
    }

    override fun getItemId(position: Int): Long {
        return items[position].channelTableId
    }
}
