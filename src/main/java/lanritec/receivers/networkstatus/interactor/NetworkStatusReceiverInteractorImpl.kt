/*
 * Forwards connection state to the shared NetworkConnectionLiveData: true calls connected(), false
 * calls disconnect().
 */
package lanritec.receivers.networkstatus.interactor

import lanritec.model.globaldata.NetworkConnectionLiveData

internal class NetworkStatusReceiverInteractorImpl(
        private val networkConnectionLiveData: NetworkConnectionLiveData
): NetworkStatusReceiverInteractor {

    override fun updateState(isConnected: Boolean) {
        if (isConnected) networkConnectionLiveData.connected()
        else networkConnectionLiveData.disconnect()
    }
}
