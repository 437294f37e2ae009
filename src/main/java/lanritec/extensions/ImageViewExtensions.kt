/*
 * Loads imageUrl into the view through Glide, cropped to a circle; nothing happens when the view
 * or context is null.
 */
package lanritec.extensions

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

fun ImageView?.setAvatar(context: Context?, imageUrl: String) {
    this?.let { imageView ->
        context?.let {
            Glide.with(it)
                .load(imageUrl)
                .apply(RequestOptions.circleCropTransform())
                .into(imageView)
        }
    }
}
