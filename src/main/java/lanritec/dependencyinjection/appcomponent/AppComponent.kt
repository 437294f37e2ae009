/*
 * Declares the Dagger graph that joins seven modules and exposes their objects to code outside the
 * graph. AppContextModule and AppAwsModule take constructor arguments, so those module instances
 * must be passed in when the graph is built. The top-level appComponent holds the built graph and
 * must be assigned before any accessor or inject call is made.
 */
package lanritec.dependencyinjection.appcomponent

import com.amazonaws.mobile.client.AWSMobileClient

import dagger.Component

import lanritec.LanriTec
import lanritec.dependencyinjection.appmodules.AppAwsModule
import lanritec.dependencyinjection.appmodules.AppContextModule
import lanritec.dependencyinjection.appmodules.AppDatabaseModule
import lanritec.dependencyinjection.appmodules.AppGlobalDataModule
import lanritec.dependencyinjection.appmodules.AppNetworkModule
import lanritec.dependencyinjection.appmodules.AppRepositoriesModule
import lanritec.dependencyinjection.appmodules.AppServicesModule
import lanritec.dependencyinjection.appservices.AppAlertsService
import lanritec.dependencyinjection.appservices.AppBroadcastService
import lanritec.dependencyinjection.appservices.AppIntentService
import lanritec.dependencyinjection.appservices.AppLoggingService
import lanritec.dependencyinjection.appservices.AppNavigationService
import lanritec.dependencyinjection.appservices.AppSchedulersService
import lanritec.dependencyinjection.appservices.AppSystemService
import lanritec.dependencyinjection.appservices.AppTabSwitchingService
import lanritec.dependencyinjection.appservices.AppViewCalculationService
import lanritec.model.aws.MqttManager
import lanritec.model.globaldata.MqttConnectionLiveData
import lanritec.model.globaldata.NetworkConnectionLiveData
import lanritec.model.repository.channeldiscovery.ChannelDiscoveryRepository
import lanritec.model.repository.channels.FetchChannelsRepo
import lanritec.model.repository.incomingmessages.IncomingMessagesRepo
import lanritec.model.repository.joinedchannels.JoinedChannelsRepo
import lanritec.model.repository.leavechannel.LeaveChannelRepository
import lanritec.model.repository.messages.MessagesRepo
import lanritec.model.repository.reigstration.RegistrationRepository
import lanritec.model.repository.subscribe.SubscribeToChannelRepo

import javax.inject.Singleton

@Component(
    modules = [
        AppNetworkModule::class,
        AppContextModule::class,
        AppDatabaseModule::class,
        AppAwsModule::class,
        AppRepositoriesModule::class,
        AppServicesModule::class,
        AppGlobalDataModule::class
    ]
)
@Singleton
internal interface AppComponent {
    // Services
    fun tabSwitchingService(): AppTabSwitchingService
    fun navigationService(): AppNavigationService
    fun alertsService(): AppAlertsService
    fun broadcastService(): AppBroadcastService
    fun schedulersService(): AppSchedulersService
    fun systemService(): AppSystemService
    fun intentService(): AppIntentService
    fun viewCalculationService(): AppViewCalculationService
    fun loggingService(): AppLoggingService

    // Repositories
    fun registerClientRepo(): RegistrationRepository
    fun channelDiscoveryRepo(): ChannelDiscoveryRepository
    fun fetchChannelsRepo(): FetchChannelsRepo
    fun joinedChannelsRepo(): JoinedChannelsRepo
    fun subscribeRepo(): SubscribeToChannelRepo
    fun leaveChannelRepo(): LeaveChannelRepository
    fun messagesRepo(): MessagesRepo
    fun incomingMessagesRepo(): IncomingMessagesRepo

    // AWS
    fun awsMobileClient(): AWSMobileClient

    // Miscellaneous
    fun inject(lanriTec: LanriTec)
    /**
     * Built by AppAwsModule from the mobile client, acting as credentials provider, and the MQTT
     * connection state holder.
     */
    fun mqttManager(): MqttManager

    // Network
    fun networkLiveData(): NetworkConnectionLiveData

    /**
     * Returns what AppGlobalDataModule binds, the MqttConnectionLiveData object itself, so the
     * same instance is also reached by that name directly.
     */
    fun mqttConnectionLiveData(): MqttConnectionLiveData
}

/**
 * Reading this before it is assigned throws UninitializedPropertyAccessException.
 */
internal lateinit var appComponent: AppComponent
