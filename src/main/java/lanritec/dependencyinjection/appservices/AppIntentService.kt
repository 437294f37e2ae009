/*
 * Declares how to launch activities, share and email choosers, and an app restart.
 */
package lanritec.dependencyinjection.appservices

import android.content.Intent

internal interface AppIntentService {

    fun startShareActivity(intent: Intent)
    fun startActivity(intent: Intent)
    fun startEmailActivity(address: String, subject: String, body: String)
    fun restart()

}
