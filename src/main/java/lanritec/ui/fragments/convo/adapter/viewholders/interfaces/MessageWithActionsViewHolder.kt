/*
 * Contract for view holders whose messages carry actions: implementers build buttons from the
 * MessageAction list, report taps with the action and its position, and can disable every button;
 * openLink is shared.
 */
package lanritec.ui.fragments.convo.adapter.viewholders.interfaces

import android.content.Context
import android.content.Intent
import android.net.Uri

import lanritec.model.models.messages.messages.MessageAction

internal interface MessageWithActionsViewHolder {
    fun setUpButtons(position: Int, messageActions: List<MessageAction>?, callback: ((messageAction: MessageAction, position: Int) -> Unit)? = null)
    fun disableButtons()
    fun openLink(context: Context, link: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(link)
        context.startActivity(intent)
    }
}
