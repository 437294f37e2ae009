/*
 * Forwards in-process tab-change broadcasts to AppsFlyer analytics. listenForBroadcasts installs
 * one receiver, held in a companion-object field that all instances share, and passes each
 * TAB_CHANGED intent to handleTabChanged. That method logs an "inbox_viewed" event only when the
 * "tab" extra is "Inbox".
 */
package chat.inconvo.messenger

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.appsflyer.AppsFlyerLib

class EventRecorder(private val context: Context, private val appsFlyerLib: AppsFlyerLib) {
    fun listenForBroadcasts() {
        // Registered through LocalBroadcastManager, so only in-process local broadcasts with the
        // TAB_CHANGED action reach this receiver. It replaces the one an earlier splash registered.
        val manager = LocalBroadcastManager.getInstance(context)
        receiver?.let(manager::unregisterReceiver)
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                when(intent.action) {
                    "lanritec.TAB_CHANGED" ->
                        handleTabChanged(intent)
                }
            }
        }
        manager.registerReceiver(receiver!!, IntentFilter().apply {
            addAction("lanritec.TAB_CHANGED")
        })
    }

    private fun handleTabChanged(intent: Intent) {
        // Any other tab value, or a missing extra, records nothing.
        when(intent.getStringExtra("tab")) {
            "Inbox" -> appsFlyerLib.trackEvent(context, "inbox_viewed", mapOf())
        }
    }

    private companion object {
        /**
         * Holds the last registered receiver so that a later call, from any instance, can
         * unregister it before adding a new one.
         */
        var receiver: BroadcastReceiver? = null
    }

}
