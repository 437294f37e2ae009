/*
 * Contract the receiver uses to report the current connection state.
 */
package lanritec.receivers.networkstatus.interactor

internal interface NetworkStatusReceiverInteractor {

    fun updateState(isConnected: Boolean)
}
