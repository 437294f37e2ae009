/*
 * Binds one channel grid cell. It sizes the image square to half the screen width less a cell
 * margin, then the adapter fills in the title, a locale-formatted member count, a Picasso image
 * and a join click handler.
 */
package lanritec.ui.fragments.channels.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.inconvo_sdk.R
import com.squareup.picasso.Picasso

import lanritec.extensions.getChannelCellMargin
import lanritec.ui.InconvoActivity

import java.text.NumberFormat

class ChannelsListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val titleHolder : TextView = itemView.findViewById(R.id.titleHolder)
    val membersHolder : TextView = itemView.findViewById(R.id.membersHolder)
    val imageFrame : View = itemView.findViewById(R.id.imageFrame)
    private val imageHolder : ImageView = itemView.findViewById(R.id.imageHolder)
    /**
     * Example: a 1080 px screen and a 24 px margin give 540 - 24 = 516 px; a fractional margin is
     * truncated by toInt.
     */
    private val imageSize = InconvoActivity.screenWidth / 2 - itemView.getChannelCellMargin().toInt()

    init {
        imageHolder.layoutParams.width = imageSize
        imageHolder.layoutParams.height = imageSize
        imageFrame.layoutParams.width = imageSize
        imageFrame.layoutParams.height = imageSize
    }

    fun setMembersCount(members : Int) {
        val formattedMembersCount = NumberFormat.getInstance().format(members)
        membersHolder.text = formattedMembersCount
    }


    fun setUpImage(imageUrl: String) {
        with(imageUrl) {
            // An empty URL loads nothing and clears the picture a recycled holder had.
            if (length > 0) {
                // Resizing to the square the views got in init and cropping to the center makes
                // each picture fill its frame.
                Picasso.get().load(this).resize(imageSize, imageSize).centerCrop().into(imageHolder)
            } else {
                Picasso.get().cancelRequest(imageHolder)
                imageHolder.setImageDrawable(null)
            }
        }
    }

    fun setJoinOnClickListener(callback : () -> Unit) {
        // setOnClickListener replaces any earlier listener, so a recycled cell calls only the
        // channel it was last bound to.
        itemView.findViewById<ImageView>(R.id.joinButton).setOnClickListener {
            callback()
        }
    }
}
