/*
 * Sends tab changes as app-local broadcasts that other components in the same process can receive.
 */
package lanritec.dependencyinjection.appservices

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

internal class AppBroadcastServiceImpl(context: Context) : AppBroadcastService {

    /**
     * The manager is fetched only on the first broadcast.
     */
    private val broadcastManager by lazy {
        LocalBroadcastManager.getInstance(context)
    }

    override fun broadcastTabChanged(tab: String) {
        // Receivers must filter on this action string and read the tab name from the "tab" extra.
        broadcastManager.sendBroadcast(
                Intent("lanritec.TAB_CHANGED")
                        .putExtra("tab", tab)
        )
    }
}
