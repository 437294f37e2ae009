/*
 * Wires each repository interface to its implementation for Dagger, building them from the network
 * service, Room DAOs, the MQTT manager and app services. Dagger matches every parameter by type
 * (plus qualifier) against bindings in the component, so the order of parameters and of these
 * methods does not matter. Every provider is @Singleton, so all classes that ask for a given
 * repository within one component share a single instance and its state.
 */
package lanritec.dependencyinjection.appmodules

import dagger.Module
import dagger.Provides

import lanritec.dependencyinjection.appservices.AppLoggingService
import lanritec.dependencyinjection.appservices.AppSchedulersService
import lanritec.dependencyinjection.appservices.AppSystemService
import lanritec.model.aws.MqttManager
import lanritec.model.repository.channeldiscovery.ChannelDiscoveryRepository
import lanritec.model.repository.channeldiscovery.ChannelDiscoveryRepositoryImpl
import lanritec.model.repository.channels.FetchChannelsRepo
import lanritec.model.repository.channels.FetchChannelsRepoImpl
import lanritec.model.repository.incomingmessages.IncomingMessagesRepo
import lanritec.model.repository.incomingmessages.IncomingMessagesRepoImpl
import lanritec.model.repository.joinedchannels.JoinedChannelsRepo
import lanritec.model.repository.joinedchannels.JoinedChannelsRepoImpl
import lanritec.model.repository.leavechannel.LeaveChannelRepository
import lanritec.model.repository.leavechannel.LeaveChannelRepositoryImpl
import lanritec.model.repository.messages.MessagesRepo
import lanritec.model.repository.messages.MessagesRepoImpl
import lanritec.model.repository.reigstration.RegistrationRepository
import lanritec.model.repository.reigstration.RegistrationRepositoryImpl
import lanritec.model.repository.subscribe.SubscribeToChannelRepo
import lanritec.model.repository.subscribe.SubscribeToChannelRepoImpl
import lanritec.model.retrofit.NetworkService
import lanritec.model.room.daos.ChannelsDao
import lanritec.model.room.daos.ClientDao
import lanritec.model.room.daos.JoinedChannelsDao
import lanritec.model.room.daos.MessageStatusDao
import lanritec.model.room.daos.MessagesDao
import lanritec.model.room.daos.UnsubscribeDao

import javax.inject.Provider
import javax.inject.Singleton

/**
 * Internal visibility keeps this module usable only inside this Gradle module; the component that
 * installs it must also provide every DAO and service the methods take.
 */
@Module
internal class AppRepositoriesModule {

    // region provides
    @Provides
    @Singleton
    fun provideChannelsDiscoveryRepo(networkService: NetworkService): ChannelDiscoveryRepository =
        ChannelDiscoveryRepositoryImpl(networkService)


    /**
     * Leaving a channel takes the schedulers service and the unsubscribe DAO as well as the
     * network service.
     */
    @Provides
    @Singleton
    fun provideLeaveChannelRepo(
        networkService: NetworkService,
        schedulersService: AppSchedulersService,
        unsubscribeDao: UnsubscribeDao
    ): LeaveChannelRepository =
        LeaveChannelRepositoryImpl(networkService, schedulersService, unsubscribeDao)

    /**
     * Takes the local channels DAO first and the network service second, matching
     * FetchChannelsRepoImpl's constructor order.
     */
    @Provides
    @Singleton
    fun provideFetchChannelsRepo(
        channelsDao: ChannelsDao,
        networkService: NetworkService,

        ): FetchChannelsRepo =
        FetchChannelsRepoImpl(channelsDao, networkService)


    /**
     * Subscribing ties together the network service, the MQTT manager and the joined-channels DAO.
     */
    @Provides
    @Singleton
    fun provideSubscribeToChannelRepo(
        networkService: NetworkService,
        mqttManager: MqttManager,
        joinedChannelsDao: JoinedChannelsDao

    ): SubscribeToChannelRepo =
        SubscribeToChannelRepoImpl(
            networkService,
            mqttManager,
            joinedChannelsDao
        )

    /**
     * Incoming messages use only local DAOs and the schedulers service; no network service is
     * passed.
     */
    @Provides
    @Singleton
    fun provideIncomingMessagesRepo(
        messageStatusDao: MessageStatusDao,
        messagesDao: MessagesDao,
        schedulersService: AppSchedulersService
    ): IncomingMessagesRepo =
        IncomingMessagesRepoImpl(messageStatusDao, messagesDao, schedulersService)

    /**
     * Joined channels read both channel DAOs and the network service, and get the logging service.
     */
    @Provides
    @Singleton
    fun provideJoinedChannelsRepo(
        channelsDao: ChannelsDao,
        joinedChannelsDao: JoinedChannelsDao,
        networkService: NetworkService,
        loggingService: AppLoggingService
    ): JoinedChannelsRepo =
        JoinedChannelsRepoImpl(channelsDao, joinedChannelsDao, networkService, loggingService)

    @Provides
    @Singleton
    fun provideMessagesRepo(
        messagesDao: MessagesDao,
        mqttManager: MqttManager,
        schedulersService: AppSchedulersService,
        clientDao: ClientDao,
        joinedChannelsDao: JoinedChannelsDao,
        messageStatusDao: MessageStatusDao,
        channelsDao: ChannelsDao,
        appSystemService: AppSystemService,
        loggingService: AppLoggingService,
        @Jwt jwtProvider: Provider<String>
    ): MessagesRepo =
        MessagesRepoImpl(
            messagesDao,
            clientDao,
            mqttManager,
            schedulersService,
            joinedChannelsDao,
            messageStatusDao,
            channelsDao,
            appSystemService,
            loggingService,
            jwtProvider
        )

    /**
     * Registration gets the network service, the client DAO and the system service.
     */
    @Provides
    @Singleton
    fun provideRegisterClientRepo(
        networkService: NetworkService,
        clientDao: ClientDao,
        appSystemService: AppSystemService
    ): RegistrationRepository =
        RegistrationRepositoryImpl(networkService, clientDao, appSystemService)

    // endregion provides
}
