/*
 * Dagger module that builds the service's interactor from the repositories, both connection
 * live-data holders and the logging service, all drawn from the component's dependencies.
 */
package lanritec.services

import dagger.Module
import dagger.Provides
import lanritec.dependencyinjection.appservices.AppLoggingService
import lanritec.model.globaldata.MqttConnectionLiveData
import lanritec.model.globaldata.NetworkConnectionLiveData
import lanritec.model.repository.incomingmessages.IncomingMessagesRepo
import lanritec.model.repository.messages.MessagesRepo
import lanritec.model.repository.reigstration.RegistrationRepository
import lanritec.model.repository.subscribe.SubscribeToChannelRepo

/**
 * MessagesReceivingService module
 */
@Module
internal class MessagesReceivingServiceModule {

    /**
     * Scoped to the component, so one interactor exists per component instance; the interactor
     * registers forever-observers on both live-data holders when constructed, so a second instance
     * would add more observers.
     */
    @Provides
    @MessagesReceivingServiceScope
    fun provideInteractor(subscribeRepo: SubscribeToChannelRepo,
                          messagesRepo: MessagesRepo,
                          networkConnectionLiveData: NetworkConnectionLiveData,
                          mqttConnectionLiveData: MqttConnectionLiveData,
                          registrationRepository: RegistrationRepository,
                          incomingMessagesRepo: IncomingMessagesRepo,
                          appLoggingService: AppLoggingService
    ): MessagesReceivingServiceInteractor {
        // The argument order differs from the parameter list: incomingMessagesRepo goes third,
        // matching the implementation's constructor.
        return MessagesReceivingServiceInteractorImpl(subscribeRepo, messagesRepo, incomingMessagesRepo,
                networkConnectionLiveData, mqttConnectionLiveData, registrationRepository, appLoggingService)
    }

}
