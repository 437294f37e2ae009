/*
 * Shared avatar handling for message view holders. The implementer supplies the ImageView, its
 * Context and the message's stack type, and the default methods load a remote avatar and decide
 * whether it shows.
 */
package lanritec.ui.fragments.convo.adapter.viewholders.interfaces

import android.content.Context
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions

import lanritec.model.models.messages.messages.MessageStackType

internal  interface MessageWithAvatarViewHolder {
    val avatar: ImageView
    val stackType: MessageStackType
    val context: Context

    fun setAvatarUrl(avatarUrl: String) {
        // Circle-cropped and cached on disk with DiskCacheStrategy.ALL, which keeps both the
        // source and the transformed image.
        Glide.with(context)
            .setDefaultRequestOptions(RequestOptions.downsampleOf(DownsampleStrategy.DEFAULT))
            .setDefaultRequestOptions(RequestOptions.circleCropTransform())
            .load(avatarUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(avatar)
    }
    fun updateImage() {
        when(stackType) {
            // Only these three stack types show the avatar; every other stack type collapses it
            // with GONE.
            MessageStackType.BOTTOM_PREV_LONGER, MessageStackType.BOTTOM_PREV_SHORTER, MessageStackType.SINGLE -> {
                avatar.visibility = View.VISIBLE
            }
            else -> {
                avatar.visibility = View.GONE
            }
        }
    }
}
