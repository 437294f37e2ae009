/*
 * Started, unbound service that keeps message receiving alive: each start injects the interactor
 * and asks it to subscribe, and onDestroy tears the subscriptions down.
 */
package lanritec.services

import android.app.Service
import android.content.Intent
import android.os.IBinder
import javax.inject.Inject

class MessagesReceivingService: Service() {

    @Inject
     lateinit var interactor: MessagesReceivingServiceInteractor

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        messagesReceivingServiceComponent.inject(this)
        // A service started again after onDestroy finds the same interactor, its subscriptions cleared.
        interactor.subscribeToChannels()
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onStartCommand and subscribes again.
        return Service.START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            interactor.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
