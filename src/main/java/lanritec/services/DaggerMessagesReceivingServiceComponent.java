/*
 * Wires a MessagesReceivingService with its interactor using Dagger. The Builder takes an optional
 * MessagesReceivingServiceModule and a required AppComponent. initialize wraps seven AppComponent
 * accessors in small provider adapters and hands them to the module's interactor factory, which is
 * itself wrapped in DoubleCheck. inject writes that one cached interactor into the service through
 * MessagesReceivingService_MembersInjector.
 */
package lanritec.services;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import lanritec.dependencyinjection.appcomponent.AppComponent;
import lanritec.dependencyinjection.appservices.AppLoggingService;
import lanritec.model.globaldata.MqttConnectionLiveData;
import lanritec.model.globaldata.NetworkConnectionLiveData;
import lanritec.model.repository.incomingmessages.IncomingMessagesRepo;
import lanritec.model.repository.messages.MessagesRepo;
import lanritec.model.repository.reigstration.RegistrationRepository;
import lanritec.model.repository.subscribe.SubscribeToChannelRepo;

import javax.inject.Provider;

public final class DaggerMessagesReceivingServiceComponent implements MessagesReceivingServiceComponent {
  /**
   * Each of the seven dependency providers below reads its object from the AppComponent on every
   * get and keeps no cache of its own.
   */
  private Provider<SubscribeToChannelRepo> subscribeRepoProvider;

  private Provider<MessagesRepo> messagesRepoProvider;

  private Provider<NetworkConnectionLiveData> networkLiveDataProvider;

  private Provider<MqttConnectionLiveData> mqttConnectionLiveDataProvider;

  private Provider<RegistrationRepository> registerClientRepoProvider;

  private Provider<IncomingMessagesRepo> incomingMessagesRepoProvider;

  private Provider<AppLoggingService> loggingServiceProvider;

  /**
   * Scoped through DoubleCheck, so every service injected by one component instance shares a
   * single interactor.
   */
  private Provider<MessagesReceivingServiceInteractor> provideInteractorProvider;

  /**
   * initialize runs from the constructor, so all provider fields are set before build returns the
   * component and before any inject.
   */
  private DaggerMessagesReceivingServiceComponent(
      MessagesReceivingServiceModule messagesReceivingServiceModuleParam,
      AppComponent appComponentParam) {

    initialize(messagesReceivingServiceModuleParam, appComponentParam);
  }

  /**
   * The only way to obtain the component, since the constructor is private; each built component
   * has its own cached interactor.
   */
  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final MessagesReceivingServiceModule messagesReceivingServiceModuleParam,
      final AppComponent appComponentParam) {
    // None of these adapters calls the AppComponent yet; each accessor first runs when the
    // interactor is first built.
    this.subscribeRepoProvider = new SubscribeRepoProvider(appComponentParam);
    this.messagesRepoProvider = new MessagesRepoProvider(appComponentParam);
    this.networkLiveDataProvider = new NetworkLiveDataProvider(appComponentParam);
    this.mqttConnectionLiveDataProvider = new MqttConnectionLiveDataProvider(appComponentParam);
    this.registerClientRepoProvider = new RegistrationRepositoryProvider(appComponentParam);
    this.incomingMessagesRepoProvider = new IncomingMessagesRepoProvider(appComponentParam);
    this.loggingServiceProvider = new LoggingServiceProvider(appComponentParam);
    // The factory calls all seven providers and then the module only on the first get; later
    // injects reuse that interactor and do not query the AppComponent again.
    this.provideInteractorProvider =
        DoubleCheck.provider(
            MessagesReceivingServiceModule_ProvideInteractorFactory.create(
                messagesReceivingServiceModuleParam,
                subscribeRepoProvider,
                messagesRepoProvider,
                networkLiveDataProvider,
                mqttConnectionLiveDataProvider,
                registerClientRepoProvider,
                incomingMessagesRepoProvider,
                loggingServiceProvider));
  }

  @Override
  public void inject(MessagesReceivingService targetParam) {
    injectMessagesReceivingService(targetParam);
  }

  /**
   * Returns the same instance it received; inject ignores the returned value.
   */
  private MessagesReceivingService injectMessagesReceivingService(
      MessagesReceivingService messagesReceivingServiceParam) {
    // Resolving the provider here triggers the one-time construction, so a NullPointerException
    // from any adapter or from the module surfaces at this call on the first inject.
    MessagesReceivingService_MembersInjector.injectInteractor(
        messagesReceivingServiceParam, provideInteractorProvider.get());
    return messagesReceivingServiceParam;
  }

  private static class LoggingServiceProvider implements Provider<AppLoggingService> {
    private final AppComponent appComponent;

    LoggingServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppLoggingService get() {
      // Each adapter turns a null from its AppComponent accessor into a NullPointerException with
      // this message, so a missing binding fails here rather than later inside the interactor.
      return Preconditions.checkNotNull(
          appComponent.loggingService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class IncomingMessagesRepoProvider implements Provider<IncomingMessagesRepo> {
    private final AppComponent appComponent;

    IncomingMessagesRepoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IncomingMessagesRepo get() {
      return Preconditions.checkNotNull(
          appComponent.incomingMessagesRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RegistrationRepositoryProvider implements Provider<RegistrationRepository> {
    private final AppComponent appComponent;

    RegistrationRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RegistrationRepository get() {
      return Preconditions.checkNotNull(
          appComponent.registerClientRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MqttConnectionLiveDataProvider implements Provider<MqttConnectionLiveData> {
    private final AppComponent appComponent;

    MqttConnectionLiveDataProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MqttConnectionLiveData get() {
      return Preconditions.checkNotNull(
          appComponent.mqttConnectionLiveData(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NetworkLiveDataProvider implements Provider<NetworkConnectionLiveData> {
    private final AppComponent appComponent;

    NetworkLiveDataProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NetworkConnectionLiveData get() {
      return Preconditions.checkNotNull(
          appComponent.networkLiveData(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MessagesRepoProvider implements Provider<MessagesRepo> {
    private final AppComponent appComponent;

    MessagesRepoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MessagesRepo get() {
      return Preconditions.checkNotNull(
          appComponent.messagesRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SubscribeRepoProvider implements Provider<SubscribeToChannelRepo> {
    private final AppComponent appComponent;

    SubscribeRepoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SubscribeToChannelRepo get() {
      return Preconditions.checkNotNull(
          appComponent.subscribeRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private MessagesReceivingServiceModule messagesReceivingServiceModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder messagesReceivingServiceModule(
        MessagesReceivingServiceModule messagesReceivingServiceModuleParam) {
      // Null is rejected here, so the default module is used only when this setter is never
      // called.
      this.messagesReceivingServiceModule =
          Preconditions.checkNotNull(messagesReceivingServiceModuleParam);
      return this;
    }

    public Builder appComponent(AppComponent appComponentParam) {
      // Each setter returns the builder for chaining; calling one twice keeps the last value.
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    /**
     * The module falls back to a new instance when none was given; a missing AppComponent makes
     * checkBuilderRequirement throw IllegalStateException before any provider is created.
     */
    public MessagesReceivingServiceComponent build() {
      if (messagesReceivingServiceModule == null) {
        this.messagesReceivingServiceModule = new MessagesReceivingServiceModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMessagesReceivingServiceComponent(
          messagesReceivingServiceModule, appComponent);
    }
  }
}
