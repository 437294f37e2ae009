/*
 * Contract for holders exposing separate title and body TextViews.
 */
package lanritec.ui.fragments.convo.adapter.viewholders.interfaces

import android.widget.TextView

internal interface MessageWithTitleViewHolder {
    val titleHolder: TextView
    val bodyHolder: TextView
}
