/*
 * Receives Firebase Cloud Messaging events and passes them on to AWS Pinpoint. Each incoming
 * message is wrapped as NotificationDetails and offered to Pinpoint's campaign handler, and each
 * new device token is registered with Pinpoint. Both paths go through withPinPointManager, which
 * initializes the AWSMobileClient singleton and builds a fresh PinpointManager on every call. It
 * hands that manager to the callback only once initialization succeeds. No state is kept between
 * calls, and if initialization fails the event is only logged and dropped.
 */
package chat.inconvo.messenger.services

import android.util.Log
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.UserStateDetails
import com.amazonaws.mobileconnectors.pinpoint.PinpointConfiguration
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager
import com.amazonaws.mobileconnectors.pinpoint.targeting.notification.NotificationClient
import com.amazonaws.mobileconnectors.pinpoint.targeting.notification.NotificationDetails
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class PushListenerService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // The message's sender and data map are copied into Pinpoint's notification form, tagged
        // with the FCM intent action.
        val notificationDetails = NotificationDetails.builder()
            .from(remoteMessage.from)
            .mapData(remoteMessage.data)
            .intentAction(NotificationClient.FCM_INTENT_ACTION)
            .build()

        Log.i(TAG, "Received notification with data: ${remoteMessage.data}")

        // Campaign handling runs only inside the success callback of client initialization, so if
        // initialization fails the message is never handled.
        withPinPointManager { pinpointManager ->
            val result = pinpointManager.notificationClient.handleCampaignPush(notificationDetails)
            // Each listed result has an empty branch, so the outcome is inspected but triggers no
            // further action here.
            when (result) {
                NotificationClient.CampaignPushResult.NOT_HANDLED -> {
                    // Notification was not sent by AWS Pinpoint
                }
                NotificationClient.CampaignPushResult.APP_IN_FOREGROUND -> {
                    // The app is in the foreground
                }
                NotificationClient.CampaignPushResult.POPUP_OVERLAY -> {
                    // A dialog is shown by Pinpoint
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        Log.i(TAG, "Registering push notification token: ${token}")

        // Registration also waits for client initialization; if that fails, the token is not
        // registered and only the error log remains.
        withPinPointManager { pinpointManager ->
            pinpointManager.notificationClient.registerDeviceToken(token)
        }
    }

    /**
     * A new PinpointConfiguration and PinpointManager are built from the client's loaded
     * configuration on each call, so callers share only the AWSMobileClient singleton.
     */
    private fun withPinPointManager(callback: (pinpointManager: PinpointManager) -> Unit) {
        val awsMobileClient = AWSMobileClient.getInstance()
        awsMobileClient.initialize(
            applicationContext,
            object : Callback<UserStateDetails> {
                override fun onResult(result: UserStateDetails) {
                    val pinpointConfig = PinpointConfiguration(
                        applicationContext,
                        awsMobileClient,
                        awsMobileClient.configuration)
                    val pinpointManager = PinpointManager(pinpointConfig)
                    callback(pinpointManager)
                }

                override fun onError(e: Exception) {
                    Log.e(TAG, "Unable to create AWSMobileClient", e)
                }
            }
        )
    }

    companion object {
        const val TAG = "PushListenerService"
    }
}
