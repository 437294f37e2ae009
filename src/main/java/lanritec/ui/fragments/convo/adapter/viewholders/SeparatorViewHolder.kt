/*
 * Holds a separator row whose only bound content is the text view it exposes as messageHolder for
 * text binding.
 */
package lanritec.ui.fragments.convo.adapter.viewholders

import android.view.View
import android.widget.TextView
import com.inconvo_sdk.R
import lanritec.ui.fragments.convo.adapter.viewholders.interfaces.MessageWithTextViewHolder

class SeparatorViewHolder(itemView: View) : ConvoViewHolder(itemView), MessageWithTextViewHolder {

    override val messageHolder: TextView
        get() = itemView.findViewById(R.id.messageHolder)
}
