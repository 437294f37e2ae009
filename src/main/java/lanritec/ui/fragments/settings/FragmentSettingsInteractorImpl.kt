/*
 * Performs the settings actions through AWS sign-out, the MQTT manager and the intent service.
 * Logout runs its steps in a fixed order on a new background thread, and the browser and feedback
 * actions start activities.
 */
package lanritec.ui.fragments.settings

import android.content.Intent
import android.net.Uri

import com.amazonaws.mobile.client.AWSMobileClient

import lanritec.dependencyinjection.appservices.AppIntentService
import lanritec.model.aws.MqttManager

import kotlin.concurrent.thread

internal class FragmentSettingsInteractorImpl(
        private val awsMobileClient: AWSMobileClient,
        private val mqttManager: MqttManager,
        private val intentService: AppIntentService)
    : FragmentSettingsInteractor {

    override fun logout() {
        thread {
            // What we need to do:
            //  1. Sign the user out of AWS
            //  2. Disconnect the MQTT connection
            //  3. Restart the SDK

            awsMobileClient.signOut()
            mqttManager.disconnect()
            // The restart comes one second after both the sign-out and the disconnect calls have
            // returned.
            Thread.sleep(1000L)
            intentService.restart()
        }
    }

    override fun launchBrowser(url: String) {
        intentService.startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)))
    }

    /**
     * The body template takes the app version first and the Android version second, which is the
     * reverse of this method's parameter order.
     */
    override fun sendFeedback(androidVersion: String, appVersion: String) {
        intentService.startEmailActivity(
                FEEDBACK_ADDRESS,
                FEEDBACK_SUBJECT,
                String.format(FEEDBACK_BODY, appVersion, androidVersion))
    }
}
