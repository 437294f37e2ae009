/*
 * Each send-button state carries the color resource that tints the button and the string resource
 * for its label.
 */
package lanritec.ui.fragments.convo

import com.inconvo_sdk.R

enum class FragmentConvoSendButtonState(val tintResource: Int, val labelResource: Int) {
    SEND(
        R.color.inconvo_outgoing_message_background_positive,
        R.string.page_convo_send_label
    ),
    SKIP(
        R.color.inconvo_outgoing_message_background_negative,
        R.string.page_convo_skip_label
    )
}
