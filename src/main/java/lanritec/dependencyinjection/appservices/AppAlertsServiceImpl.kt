/*
 * Shows the leave-channel alert on the activity's context and runs okCallback when the user
 * confirms.
 */
package lanritec.dependencyinjection.appservices

import android.content.Context
import lanritec.ui.InconvoActivity
import lanritec.ui.alerts.LeaveChannelAlert

internal class AppAlertsServiceImpl(
        private val context: Context
) : AppAlertsService {

    override fun showLeaveChannelAlert(channelName: String, okCallback: () -> Unit) {
        // If InconvoActivity.context is null, the method returns without showing anything, so
        // okCallback never runs.
        LeaveChannelAlert(InconvoActivity.context ?: return, okCallback, channelName).show()
    }

}
