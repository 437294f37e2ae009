/*
 * Dagger module that binds NetworkStatusReceiverInteractor to its implementation, built around the
 * NetworkConnectionLiveData the component's dependencies supply.
 */
package lanritec.receivers.networkstatus.dagger

import dagger.Module
import dagger.Provides
import lanritec.model.globaldata.NetworkConnectionLiveData
import lanritec.receivers.networkstatus.interactor.NetworkStatusReceiverInteractor
import lanritec.receivers.networkstatus.interactor.NetworkStatusReceiverInteractorImpl

@Module
internal class NetworkStatusReceiverModule {

    /**
     * Scoped, so one component instance creates the interactor once and reuses it afterwards.
     */
    @Provides
    @NetworkStatusReceiverScope
    fun provideInteractor(networkConnectionLiveData: NetworkConnectionLiveData): NetworkStatusReceiverInteractor {
        return NetworkStatusReceiverInteractorImpl(networkConnectionLiveData)
    }
}
