/*
 * Launches activities from a Context that may not be an Activity, and can restart the app by
 * scheduling its own relaunch and then ending the process.
 */
package lanritec.dependencyinjection.appservices

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlin.system.exitProcess

internal class AppIntentServiceImpl(private val context: Context) : AppIntentService {

    override fun startShareActivity(intent: Intent) {
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a non-Activity context such as the
        // application context.
        context.startActivity(
                Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    override fun startActivity(intent: Intent) {
        // addFlags changes the caller's Intent, so the flag stays on it after this call.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun startEmailActivity(address: String, subject: String, body: String) {
        // Each part is encoded on its own, so a subject like "a&b" becomes "a%26b" and cannot
        // split the mailto query into an extra parameter.
        context.startActivity(
                Intent.createChooser(
                        Intent(Intent.ACTION_SENDTO)
                                .setData(Uri.parse("mailto:" + Uri.encode(address) +
                                        "?subject=" + Uri.encode(subject) +
                                        "&body=" + Uri.encode(body))),
                        null
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /**
     * If the package has no launch intent, nothing is scheduled and the process keeps running.
     */
    override fun restart() {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
                ?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent?.also {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // The relaunch is set 100 ms ahead, and FLAG_CANCEL_CURRENT replaces any earlier
            // pending intent with the same request code.
            alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 100, PendingIntent.getActivity(context, 0,
                    it, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            // The process ends right away, so the alarm scheduled above is what starts the app
            // again.
            exitProcess(0)
        }
    }
}
