/*
 * Handles connectivity broadcasts: each one is reduced to a connected-or-not boolean and handed to
 * an injected interactor.
 */
package lanritec.receivers.networkstatus

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import lanritec.receivers.networkstatus.dagger.networkStatusReceiverComponent
import lanritec.receivers.networkstatus.interactor.NetworkStatusReceiverInteractor
import javax.inject.Inject

internal class NetworkStatusReceiver : BroadcastReceiver() {

    @Inject
    lateinit var interactor: NetworkStatusReceiverInteractor

    init {
        networkStatusReceiverComponent.inject(this)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Any null in the chain (no context, no ConnectivityManager, no active network) counts as
        // disconnected, so updateState always gets a value.
        val isConnected = (context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo?.isConnected?:false
        interactor.updateState(isConnected)
    }
}
