/*
 * Builds a MessagesReceivingServiceInteractor from seven dependencies plus a
 * MessagesReceivingServiceModule. The instance get resolves the providers in this order: subscribe
 * repo, messages repo, network live data, MQTT live data, registration repo, incoming messages
 * repo, logging service. It passes the results to the static provideInteractor, which calls the
 * module and rejects a null result. create and the public constructor do the same wiring, so
 * callers such as DaggerMessagesReceivingServiceComponent can wrap the factory in DoubleCheck.
 */
package lanritec.services;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lanritec.dependencyinjection.appservices.AppLoggingService;
import lanritec.model.globaldata.MqttConnectionLiveData;
import lanritec.model.globaldata.NetworkConnectionLiveData;
import lanritec.model.repository.incomingmessages.IncomingMessagesRepo;
import lanritec.model.repository.messages.MessagesRepo;
import lanritec.model.repository.reigstration.RegistrationRepository;
import lanritec.model.repository.subscribe.SubscribeToChannelRepo;

import javax.inject.Provider;

public final class MessagesReceivingServiceModule_ProvideInteractorFactory
    implements Factory<MessagesReceivingServiceInteractor> {
  /**
   * When created from the component builder this is either the caller's module or a default
   * instance, and is never null.
   */
  private final MessagesReceivingServiceModule module;

  private final Provider<SubscribeToChannelRepo> subscribeRepoProvider;

  private final Provider<MessagesRepo> messagesRepoProvider;

  private final Provider<NetworkConnectionLiveData> networkConnectionLiveDataProvider;

  private final Provider<MqttConnectionLiveData> mqttConnectionLiveDataProvider;

  private final Provider<RegistrationRepository> registrationRepositoryProvider;

  private final Provider<IncomingMessagesRepo> incomingMessagesRepoProvider;

  private final Provider<AppLoggingService> appLoggingServiceProvider;

  /**
   * Stores providers without calling them, so creating the factory has no effect on the
   * AppComponent.
   */
  public MessagesReceivingServiceModule_ProvideInteractorFactory(
      MessagesReceivingServiceModule module,
      Provider<SubscribeToChannelRepo> subscribeRepoProvider,
      Provider<MessagesRepo> messagesRepoProvider,
      Provider<NetworkConnectionLiveData> networkConnectionLiveDataProvider,
      Provider<MqttConnectionLiveData> mqttConnectionLiveDataProvider,
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<IncomingMessagesRepo> incomingMessagesRepoProvider,
      Provider<AppLoggingService> appLoggingServiceProvider) {
    this.module = module;
    this.subscribeRepoProvider = subscribeRepoProvider;
    this.messagesRepoProvider = messagesRepoProvider;
    this.networkConnectionLiveDataProvider = networkConnectionLiveDataProvider;
    this.mqttConnectionLiveDataProvider = mqttConnectionLiveDataProvider;
    this.registrationRepositoryProvider = registrationRepositoryProvider;
    this.incomingMessagesRepoProvider = incomingMessagesRepoProvider;
    this.appLoggingServiceProvider = appLoggingServiceProvider;
  }

  @Override
  public MessagesReceivingServiceInteractor get() {
    // Arguments are evaluated left to right, so if one provider throws, the providers after it are
    // never called; each call builds a new interactor, with no caching at this level.
    return provideInteractor(
        module,
        subscribeRepoProvider.get(),
        messagesRepoProvider.get(),
        networkConnectionLiveDataProvider.get(),
        mqttConnectionLiveDataProvider.get(),
        registrationRepositoryProvider.get(),
        incomingMessagesRepoProvider.get(),
        appLoggingServiceProvider.get());
  }

  /**
   * Same as the constructor; every parameter has a distinct generic Provider type, so swapping two
   * arguments fails to compile instead of miswiring.
   */
  public static MessagesReceivingServiceModule_ProvideInteractorFactory create(
      MessagesReceivingServiceModule module,
      Provider<SubscribeToChannelRepo> subscribeRepoProvider,
      Provider<MessagesRepo> messagesRepoProvider,
      Provider<NetworkConnectionLiveData> networkConnectionLiveDataProvider,
      Provider<MqttConnectionLiveData> mqttConnectionLiveDataProvider,
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<IncomingMessagesRepo> incomingMessagesRepoProvider,
      Provider<AppLoggingService> appLoggingServiceProvider) {
    return new MessagesReceivingServiceModule_ProvideInteractorFactory(
        module,
        subscribeRepoProvider,
        messagesRepoProvider,
        networkConnectionLiveDataProvider,
        mqttConnectionLiveDataProvider,
        registrationRepositoryProvider,
        incomingMessagesRepoProvider,
        appLoggingServiceProvider);
  }

  /**
   * Static so that code already holding resolved values can build an interactor without providers;
   * the parameter named networkInfo receives the NetworkConnectionLiveData.
   */
  public static MessagesReceivingServiceInteractor provideInteractor(
      MessagesReceivingServiceModule instance,
      SubscribeToChannelRepo subscribeRepo,
      MessagesRepo messagesRepo,
      NetworkConnectionLiveData networkInfo,
      MqttConnectionLiveData mqttConnectionLiveData,
      RegistrationRepository registrationRepository,
      IncomingMessagesRepo incomingMessagesRepo,
      AppLoggingService appLoggingService) {
    // A null from the module becomes a NullPointerException with this message, so an interactor
    // cached by DoubleCheck is never null.
    return Preconditions.checkNotNull(
        instance.provideInteractor(
            subscribeRepo,
            messagesRepo,
            networkInfo,
            mqttConnectionLiveData,
            registrationRepository,
            incomingMessagesRepo,
            appLoggingService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
