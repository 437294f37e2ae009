/*
 * Wraps the header row view; the adapter binds nothing into it.
 */
package lanritec.ui.fragments.channels.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ChannelsListHeaderViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
}
