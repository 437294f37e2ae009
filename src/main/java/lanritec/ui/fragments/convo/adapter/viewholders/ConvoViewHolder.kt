/*
 * Base view holder for conversation rows. The stackType field, which subclasses may override,
 * decides through updateDivider which of two divider views the row shows. For this reason
 * stackType must hold its final value before updateDivider is called.
 */
package lanritec.ui.fragments.convo.adapter.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.inconvo_sdk.R
import lanritec.model.models.messages.messages.MessageStackType

abstract class ConvoViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){

    open var stackType: MessageStackType = MessageStackType.SINGLE

    fun updateDivider() {
        // TOP_NEXT_LONGER, TOP_NEXT_SHORTER and SINGLE show the large divider; any other type
        // shows the small one.
        if (stackType == MessageStackType.TOP_NEXT_LONGER || stackType == MessageStackType.TOP_NEXT_SHORTER || stackType == MessageStackType.SINGLE) {
            itemView.findViewById<View>(R.id.smallDivider).visibility = View.GONE
            itemView.findViewById<View>(R.id.largeDivider).visibility = View.VISIBLE
        } else {
            itemView.findViewById<View>(R.id.smallDivider).visibility = View.VISIBLE
            itemView.findViewById<View>(R.id.largeDivider).visibility = View.GONE
        }
    }
}
