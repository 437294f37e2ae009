/*
 * Preset dialog builder that asks the user to confirm leaving the named channel. The positive
 * button dismisses first and then runs the callback, while cancel only dismisses. The caller still
 * has to create or show the dialog.
 */
package lanritec.ui.alerts

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.inconvo_sdk.R

class LeaveChannelAlert (context: Context, okCallback:()->Unit, channelName:String) : AlertDialog.Builder(context, R.style.InconvoAlertDialogTheme) {
        init {
         // The channel name fills the format argument of the message string.
         setMessage(context.getString(R.string.page_channel_settings_leave_alert_message, channelName))
            setTitle(R.string.page_channel_settings_leave_alert_title)
         setPositiveButton(R.string.leave, { dialog, _ ->
             dialog.dismiss()
             okCallback()
         })
         setNegativeButton(android.R.string.cancel, { dialog, _ -> dialog.dismiss() })

        }
}
