/*
 * Shows the typing indicator row, made of an avatar and a group of dot images that pulse in
 * opacity. On construction, each ImageView child of the dots holder gets its own endlessly
 * repeating alpha animator. Each one starts 360 ms times its index later than the first, so with
 * three dots the starts are 0, 360 and 720 ms and the dots pulse in turn. Setting the stack type
 * refreshes the divider and then the avatar image.
 */
package lanritec.ui.fragments.convo.adapter.viewholders

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.children

import com.inconvo_sdk.R

import lanritec.model.models.messages.messages.MessageStackType
import lanritec.ui.fragments.convo.adapter.viewholders.interfaces.MessageWithAvatarViewHolder

class TypingIndicatorViewHolder(itemView: View): ConvoViewHolder(itemView), MessageWithAvatarViewHolder {

    override val context: Context = itemView.context
    override val avatar = itemView.findViewById<ImageView>(R.id.avatar)
    private val dotsHolder = itemView.findViewById<ViewGroup>(R.id.dotsHolder)

    init {
        dotsHolder.children.filterIsInstance<ImageView>().forEachIndexed{ index, view ->
            createAnimator(view, index * 360L).start()
        }
    }

    private fun createAnimator(target: View, startDelay: Long): Animator {
        // Alpha runs from 0.3 to 1 over 600 ms and then back. Six keyframes make five equal steps,
        // and the repeated 0.3 keeps the dot dim for the first 120 ms of each pass.
        return ObjectAnimator.ofFloat(
            target,
            View.ALPHA,
            0.3f,
            0.3f,
            0.4f,
            0.6f,
            0.8f,
            1f)
            .apply {
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
                duration = 600
                this.startDelay = startDelay
            }
    }

    override var stackType: MessageStackType
        get() = super.stackType
        set(value) {
            super.stackType = value
            updateDivider()
            updateImage()
        }
}
