/*
 * Reads version and device information from the Context and Build, and gets the advertising id
 * through Google Play services, returning a fixed fallback string on failure.
 */
package lanritec.dependencyinjection.appservices

import android.content.Context
import android.os.Build
import android.os.Looper
import android.util.Log
import com.google.android.gms.ads.identifier.AdvertisingIdClient

internal class AppSystemServiceImpl(
        private val context: Context
): AppSystemService {

    /**
     * The package info is looked up again on each read.
     */
    override val appVersion: String
        get() = context.packageManager.getPackageInfo(context.packageName, 0).versionName

    /**
     * Only the part before the first dot is kept, so the release "13.1" yields "13".
     */
    override val systemVersion: String
        get() = Build.VERSION.RELEASE.split('.')[0]

    override fun assertNotMainThread() {
        // The check compares the current thread with the main looper's thread and throws only when
        // they match.
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            throw UIThreadException()
        }
    }

    override val IDFA: String
        get() = try {
            // A null or empty id is logged and replaced by the fallback string.
            AdvertisingIdClient.getAdvertisingIdInfo(context).id?.takeIf { it.isNotEmpty() }
                    ?: "00000000-0000-0000-0000-000000000000".also {
                Log.e("AppSystemService", "Got blank IDFA!")
            }
        } catch (e: Exception) {
            // Any exception from the lookup is logged and replaced by the same fallback, so this
            // getter never throws.
            Log.e("AppSystemService", "Unable to retrieve IDFA", e)
            "00000000-0000-0000-0000-000000000000"
        }
}
