/*
 * Looks up a row's title, description, thumbnail and click-target views once, when the holder is
 * made, so each bind only sets their contents.
 */
package lanritec.ui.fragments.inbox.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.inconvo_sdk.R

import lanritec.extensions.setAvatar

class InboxAdapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val titleHolder     : TextView  = itemView.findViewById(R.id.titleHolder)
    val description     : TextView  = itemView.findViewById(R.id.descriptionHolder)
    val thumbnail       : ImageView = itemView.findViewById(R.id.thumbnailHolder)

    /**
     * The layout element is looked up as a CardView but kept as a plain View, since only clicks
     * are wired to it.
     */
    val clickCatcher    : View = itemView.findViewById<CardView>(R.id.clickCatcher)

    fun setAvatar(url: String) {
        thumbnail.setAvatar( itemView.context, url )
    }
}
