/*
 * Binds the two app-wide connection-state holders; each provider hands back an existing instance
 * instead of building one.
 */
package lanritec.dependencyinjection.appmodules

import dagger.Module
import dagger.Provides

import lanritec.model.globaldata.MqttConnectionLiveData
import lanritec.model.globaldata.NetworkConnectionLiveData

import javax.inject.Singleton

@Module
class AppGlobalDataModule {

    @Provides
    @Singleton
    fun provideNetworkLiveData(): NetworkConnectionLiveData {
        // getInstance supplies the object; @Singleton also caches it in the component.
        return NetworkConnectionLiveData.getInstance()
    }

    @Provides
    @Singleton
    fun provideMqttConnectionStateLiveData(): MqttConnectionLiveData {
        return MqttConnectionLiveData
    }
}
