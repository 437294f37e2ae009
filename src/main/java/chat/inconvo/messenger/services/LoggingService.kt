/*
 * Sends analytics events to AppsFlyer and diagnostics to Crashlytics, creating each SDK handle
 * lazily on first use. recordExceptions wraps suspend work so that any Exception is reported on a
 * background thread and then rethrown to the caller.
 */
package chat.inconvo.messenger.services

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LoggingService @Inject constructor(private val context: Context) {

    private val appsFlyerLib by lazy {
        AppsFlyerLib.getInstance()
    }

    private val crashlytics by lazy {
        FirebaseCrashlytics.getInstance()
    }

    fun recordEvent(name: String, arguments: Map<String, String> = mapOf()) {

        // The default empty map records the event with no attributes.
        appsFlyerLib.trackEvent(this.context, name, arguments)
    }

    fun recordDebugInfo(message: String) {

        crashlytics.log(message)
    }

    fun recordException(ex: Exception) {

        //reporting runs on a separate thread
        kotlin.concurrent.thread {

            crashlytics.recordException(ex)
            // Asks Crashlytics to upload any queued reports right away.
            crashlytics.sendUnsentReports()
        }
    }

    suspend fun <T> recordExceptions(block: suspend () -> T): T {

        try {
            return block()
        } catch (ex: Exception) {
            recordException(ex)

            //still want the caller to know about the exception.
            throw ex
        }
    }
}
