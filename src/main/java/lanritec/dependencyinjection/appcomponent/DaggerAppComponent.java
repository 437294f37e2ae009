/*
 * Assembles the application's object graph from seven modules and hands out its objects, such as
 * repositories, DAOs, network clients, AWS clients and app services, through the AppComponent
 * accessors and one field-injection method. The Builder collects the module instances and fills in
 * defaults, and build() calls the private constructor, which calls initialize() once. initialize()
 * links each binding's factory to the providers of its dependencies and wraps nearly all of them
 * in DoubleCheck, so each object is created lazily on its first get() and then reused for the life
 * of this component. Nothing is constructed until an accessor or inject() asks for it.
 */
package lanritec.dependencyinjection.appcomponent;

import android.content.Context;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.mobile.client.AWSMobileClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import lanritec.LanriTec;
import lanritec.LanriTec_MembersInjector;
import lanritec.dependencyinjection.appmodules.AppAwsModule;
import lanritec.dependencyinjection.appmodules.AppAwsModule_ProvideCredentialProviderFactory;
import lanritec.dependencyinjection.appmodules.AppAwsModule_ProvideIdentityIdFactory;
import lanritec.dependencyinjection.appmodules.AppAwsModule_ProvideJwtFactory;
import lanritec.dependencyinjection.appmodules.AppAwsModule_ProvideMobileClientFactory;
import lanritec.dependencyinjection.appmodules.AppAwsModule_ProvideMqttManagerFactory;
import lanritec.dependencyinjection.appmodules.AppContextModule;
import lanritec.dependencyinjection.appmodules.AppContextModule_ProvideContextFactory;
import lanritec.dependencyinjection.appmodules.AppDatabaseModule;
import lanritec.dependencyinjection.appmodules.AppDatabaseModule_ProvideChannelsDaoFactory;
import lanritec.dependencyinjection.appmodules.AppDatabaseModule_ProvideClientDaoFactory;
import lanritec.dependencyinjection.appmodules.AppDatabaseModule_ProvideDatabaseFactory;
import lanritec.dependencyinjection.appmodules.AppDatabaseModule_ProvideJoinedChannelsDaoFactory;
import lanritec.dependencyinjection.appmodules.AppDatabaseModule_ProvideMessageStatusDaoFactory;
import lanritec.dependencyinjection.appmodules.AppDatabaseModule_ProvideMessagesDaoFactory;
import lanritec.dependencyinjection.appmodules.AppDatabaseModule_ProvideUnsubscribeDaoFactory;
import lanritec.dependencyinjection.appmodules.AppGlobalDataModule;
import lanritec.dependencyinjection.appmodules.AppGlobalDataModule_ProvideMqttConnectionStateLiveDataFactory;
import lanritec.dependencyinjection.appmodules.AppGlobalDataModule_ProvideNetworkLiveDataFactory;
import lanritec.dependencyinjection.appmodules.AppNetworkModule;
import lanritec.dependencyinjection.appmodules.AppNetworkModule_BearerApiServiceFactory;
import lanritec.dependencyinjection.appmodules.AppNetworkModule_BearerRetrofitFactory;
import lanritec.dependencyinjection.appmodules.AppNetworkModule_ProvideNetworkServiceFactory;
import lanritec.dependencyinjection.appmodules.AppNetworkModule_SignedApiServiceFactory;
import lanritec.dependencyinjection.appmodules.AppNetworkModule_SignedRetrofitFactory;
import lanritec.dependencyinjection.appmodules.AppRepositoriesModule;
import lanritec.dependencyinjection.appmodules.AppRepositoriesModule_ProvideChannelsDiscoveryRepoFactory;
import lanritec.dependencyinjection.appmodules.AppRepositoriesModule_ProvideFetchChannelsRepoFactory;
import lanritec.dependencyinjection.appmodules.AppRepositoriesModule_ProvideIncomingMessagesRepoFactory;
import lanritec.dependencyinjection.appmodules.AppRepositoriesModule_ProvideJoinedChannelsRepoFactory;
import lanritec.dependencyinjection.appmodules.AppRepositoriesModule_ProvideLeaveChannelRepoFactory;
import lanritec.dependencyinjection.appmodules.AppRepositoriesModule_ProvideMessagesRepoFactory;
import lanritec.dependencyinjection.appmodules.AppRepositoriesModule_ProvideRegisterClientRepoFactory;
import lanritec.dependencyinjection.appmodules.AppRepositoriesModule_ProvideSubscribeToChannelRepoFactory;
import lanritec.dependencyinjection.appmodules.AppServicesModule;
import lanritec.dependencyinjection.appmodules.AppServicesModule_ProvideAlertsServiceFactory;
import lanritec.dependencyinjection.appmodules.AppServicesModule_ProvideBroadcastServiceFactory;
import lanritec.dependencyinjection.appmodules.AppServicesModule_ProvideLoggingServiceFactory;
import lanritec.dependencyinjection.appmodules.AppServicesModule_ProvideNavigationServiceFactory;
import lanritec.dependencyinjection.appmodules.AppServicesModule_ProvideSchedulersServiceFactory;
import lanritec.dependencyinjection.appmodules.AppServicesModule_ProvideShareServiceFactory;
import lanritec.dependencyinjection.appmodules.AppServicesModule_ProvideSystemServiceFactory;
import lanritec.dependencyinjection.appmodules.AppServicesModule_ProvideTabSwitchingServiceFactory;
import lanritec.dependencyinjection.appmodules.AppServicesModule_ProvideViewCalculationServiceFactory;
import lanritec.dependencyinjection.appservices.AppAlertsService;
import lanritec.dependencyinjection.appservices.AppBroadcastService;
import lanritec.dependencyinjection.appservices.AppIntentService;
import lanritec.dependencyinjection.appservices.AppLoggingService;
import lanritec.dependencyinjection.appservices.AppNavigationService;
import lanritec.dependencyinjection.appservices.AppSchedulersService;
import lanritec.dependencyinjection.appservices.AppSystemService;
import lanritec.dependencyinjection.appservices.AppTabSwitchingService;
import lanritec.dependencyinjection.appservices.AppViewCalculationService;
import lanritec.model.aws.MqttManager;
import lanritec.model.globaldata.MqttConnectionLiveData;
import lanritec.model.globaldata.NetworkConnectionLiveData;
import lanritec.model.repository.channeldiscovery.ChannelDiscoveryRepository;
import lanritec.model.repository.channels.FetchChannelsRepo;
import lanritec.model.repository.incomingmessages.IncomingMessagesRepo;
import lanritec.model.repository.joinedchannels.JoinedChannelsRepo;
import lanritec.model.repository.leavechannel.LeaveChannelRepository;
import lanritec.model.repository.messages.MessagesRepo;
import lanritec.model.repository.reigstration.RegistrationRepository;
import lanritec.model.repository.subscribe.SubscribeToChannelRepo;
import lanritec.model.retrofit.AuthedApiService;
import lanritec.model.retrofit.NetworkService;
import lanritec.model.retrofit.SignedApiService;
import lanritec.model.room.AppDatabase;
import lanritec.model.room.daos.ChannelsDao;
import lanritec.model.room.daos.ClientDao;
import lanritec.model.room.daos.JoinedChannelsDao;
import lanritec.model.room.daos.MessageStatusDao;
import lanritec.model.room.daos.MessagesDao;
import lanritec.model.room.daos.UnsubscribeDao;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Every field below is assigned exactly once in initialize() and never reassigned, so each
 * memoized provider acts as a per-component singleton; two separate component instances would each
 * build their own database, MQTT manager and so on.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Root of the graph: the database, system service, alerts, broadcast, share and view-calculation
   * services all read the Context through this one memoized provider.
   */
  private Provider<Context> provideContextProvider;

  /**
   * One AppDatabase per component, shared by all six DAO providers below, so every DAO is obtained
   * from the same database object.
   */
  private Provider<AppDatabase> provideDatabaseProvider;

  private Provider<ChannelsDao> provideChannelsDaoProvider;

  private Provider<AppSystemService> provideSystemServiceProvider;

  private Provider<ClientDao> provideClientDaoProvider;

  /**
   * Shared by both the signed Retrofit chain and the MqttManager, so both receive the same
   * credentials-provider instance.
   */
  private Provider<AWSCredentialsProvider> provideCredentialProvider;

  private Provider<Retrofit> signedRetrofitProvider;

  private Provider<SignedApiService> signedApiServiceProvider;

  private Provider<Retrofit> bearerRetrofitProvider;

  /**
   * The only binding here not wrapped in DoubleCheck, so each get() on it goes back to the AWS
   * module instead of returning a cached string; it feeds the bearer Retrofit and the messages
   * repository.
   */
  private Provider<String> provideJwtProvider;

  private Provider<AuthedApiService> bearerApiServiceProvider;

  private Provider<String> provideIdentityIdProvider;

  /**
   * Hub of the remote side: the fetch-channels, subscribe, joined-channels, registration,
   * leave-channel and channel-discovery repositories all receive this same NetworkService
   * instance.
   */
  private Provider<NetworkService> provideNetworkServiceProvider;

  private Provider<FetchChannelsRepo> provideFetchChannelsRepoProvider;

  /**
   * Shared between the MqttManager factory and the mqttConnectionLiveData() accessor, so observers
   * of the accessor see the same LiveData object that the manager was built with.
   */
  private Provider<MqttConnectionLiveData> provideMqttConnectionStateLiveDataProvider;

  /**
   * Used by the subscribe and messages repositories, by inject() and by the mqttManager()
   * accessor; all of them get one shared instance.
   */
  private Provider<MqttManager> provideMqttManagerProvider;

  private Provider<JoinedChannelsDao> provideJoinedChannelsDaoProvider;

  private Provider<SubscribeToChannelRepo> provideSubscribeToChannelRepoProvider;

  private Provider<AppLoggingService> provideLoggingServiceProvider;

  private Provider<JoinedChannelsRepo> provideJoinedChannelsRepoProvider;

  private Provider<MessagesDao> provideMessagesDaoProvider;

  private Provider<AppSchedulersService> provideSchedulersServiceProvider;

  private Provider<MessageStatusDao> provideMessageStatusDaoProvider;

  private Provider<MessagesRepo> provideMessagesRepoProvider;

  private Provider<RegistrationRepository> provideRegisterClientRepoProvider;

  private Provider<UnsubscribeDao> provideUnsubscribeDaoProvider;

  private Provider<LeaveChannelRepository> provideLeaveChannelRepoProvider;

  private Provider<IncomingMessagesRepo> provideIncomingMessagesRepoProvider;

  private Provider<ChannelDiscoveryRepository> provideChannelsDiscoveryRepoProvider;

  private Provider<AWSMobileClient> provideMobileClientProvider;

  private Provider<AppAlertsService> provideAlertsServiceProvider;

  private Provider<AppBroadcastService> provideBroadcastServiceProvider;

  private Provider<AppIntentService> provideShareServiceProvider;

  private Provider<AppNavigationService> provideNavigationServiceProvider;

  private Provider<AppTabSwitchingService> provideTabSwitchingServiceProvider;

  private Provider<AppViewCalculationService> provideViewCalculationServiceProvider;

  private Provider<NetworkConnectionLiveData> provideNetworkLiveDataProvider;

  /**
   * Private so that instances come only from Builder.build(), which guarantees every module field
   * is non-null before initialize() reads them.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point: callers set at least the context and AWS modules on the returned Builder, then
   * call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Declaration order matters here: each provider must already be assigned before it is passed to
   * a later factory, otherwise that factory would receive a null field. The steps only wire
   * providers together; no module method runs until some get() is called.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Lazy and memoized: the first get() calls the context module, and every later get() returns
    // that same Context.
    this.provideContextProvider = DoubleCheck.provider(AppContextModule_ProvideContextFactory.create(
        builder.appContextModule));

    // Depends on the context provider assigned just above, which is why this assignment has to
    // follow it.
    this.provideDatabaseProvider = DoubleCheck.provider(AppDatabaseModule_ProvideDatabaseFactory.create(
        builder.appDatabaseModule, this.provideContextProvider));

    // Each DAO binding takes the database provider rather than a database, so asking for the DAO
    // is what first triggers database creation.
    this.provideChannelsDaoProvider =
        DoubleCheck.provider(
            AppDatabaseModule_ProvideChannelsDaoFactory.create(
                builder.appDatabaseModule, this.provideDatabaseProvider));

    // Assigned early because the network service, the messages repository and the registration
    // repository all take it as a dependency further down.
    this.provideSystemServiceProvider = DoubleCheck.provider(AppServicesModule_ProvideSystemServiceFactory.create(
        builder.appServicesModule, provideContextProvider));

    this.provideClientDaoProvider =
        DoubleCheck.provider(
            AppDatabaseModule_ProvideClientDaoFactory.create(
                builder.appDatabaseModule, this.provideDatabaseProvider));

    // Takes only the AWS module, so it can be built independently of the Context; the AWS module
    // has no default and must be supplied to the Builder.
    this.provideCredentialProvider = DoubleCheck.provider(AppAwsModule_ProvideCredentialProviderFactory.create(
        builder.appAwsModule));

    // Signed request chain: credentials provider, then signed Retrofit, then SignedApiService;
    // each link is memoized, so the Retrofit instance is built once and reused by the service.
    this.signedRetrofitProvider = DoubleCheck.provider(AppNetworkModule_SignedRetrofitFactory.create(
        builder.appNetworkModule, this.provideCredentialProvider));

    this.signedApiServiceProvider = DoubleCheck.provider(AppNetworkModule_SignedApiServiceFactory.create(
        builder.appNetworkModule, this.signedRetrofitProvider));

    // Left unwrapped, so every get() asks the AWS module again; the two consumers below are
    // themselves memoized, so each calls it when it is first created.
    this.provideJwtProvider = AppAwsModule_ProvideJwtFactory.create(builder.appAwsModule);

    // Bearer chain parallel to the signed one: JWT provider, then bearer Retrofit, then
    // AuthedApiService.
    this.bearerRetrofitProvider = DoubleCheck.provider(AppNetworkModule_BearerRetrofitFactory.create(
        builder.appNetworkModule, this.provideJwtProvider));

    this.bearerApiServiceProvider = DoubleCheck.provider(AppNetworkModule_BearerApiServiceFactory.create(
        builder.appNetworkModule, this.bearerRetrofitProvider));

    // Memoized, unlike the JWT, so the identity id is fetched from the module once and then reused
    // by the network service.
    this.provideIdentityIdProvider = DoubleCheck.provider(AppAwsModule_ProvideIdentityIdFactory.create(
        builder.appAwsModule));

    // Joins five earlier bindings. Trace of a first fetchChannelsRepo() call: Context, then
    // database and ChannelsDao, then system service, ClientDao, credentials, signed Retrofit and
    // API, JWT, bearer Retrofit and API, identity id, then this service, and finally the
    // repository; later calls reuse every cached piece.
    this.provideNetworkServiceProvider = DoubleCheck.provider(AppNetworkModule_ProvideNetworkServiceFactory.create(
        builder.appNetworkModule,
        this.provideSystemServiceProvider,
        this.provideClientDaoProvider,
        this.signedApiServiceProvider,
        this.bearerApiServiceProvider,
        this.provideIdentityIdProvider));

    // Combines the local ChannelsDao with the shared NetworkService; the accessor
    // fetchChannelsRepo() and inject() both return this one instance.
    this.provideFetchChannelsRepoProvider = DoubleCheck.provider(AppRepositoriesModule_ProvideFetchChannelsRepoFactory.create(
        builder.appRepositoriesModule,
        this.provideChannelsDaoProvider,
        this.provideNetworkServiceProvider));

    // Needs nothing but the global-data module, which gets a default instance when the Builder
    // leaves it unset.
    this.provideMqttConnectionStateLiveDataProvider = DoubleCheck.provider(AppGlobalDataModule_ProvideMqttConnectionStateLiveDataFactory.create(
        builder.appGlobalDataModule));

    // Receives the same credentials provider as the signed Retrofit and the same connection
    // LiveData that the accessor exposes, tying the MQTT connection state to one shared
    // observable.
    this.provideMqttManagerProvider = DoubleCheck.provider(AppAwsModule_ProvideMqttManagerFactory.create(
        builder.appAwsModule,
        this.provideCredentialProvider,
        this.provideMqttConnectionStateLiveDataProvider));

    this.provideJoinedChannelsDaoProvider =
        DoubleCheck.provider(
            AppDatabaseModule_ProvideJoinedChannelsDaoFactory.create(
                builder.appDatabaseModule, this.provideDatabaseProvider));

    // Links remote subscribe calls, the MQTT manager and the local JoinedChannelsDao, all shared
    // instances.
    this.provideSubscribeToChannelRepoProvider = DoubleCheck.provider(AppRepositoriesModule_ProvideSubscribeToChannelRepoFactory.create(
        builder.appRepositoriesModule,
        this.provideNetworkServiceProvider,
        this.provideMqttManagerProvider,
        this.provideJoinedChannelsDaoProvider));

    this.provideLoggingServiceProvider = DoubleCheck.provider(AppServicesModule_ProvideLoggingServiceFactory.create(
        builder.appServicesModule));

    // Uses both the ChannelsDao and the JoinedChannelsDao plus networking and logging; it is also
    // one of the four fields set by inject().
    this.provideJoinedChannelsRepoProvider = DoubleCheck.provider(AppRepositoriesModule_ProvideJoinedChannelsRepoFactory.create(
        builder.appRepositoriesModule,
        this.provideChannelsDaoProvider,
        this.provideJoinedChannelsDaoProvider,
        this.provideNetworkServiceProvider,
        this.provideLoggingServiceProvider));

    this.provideMessagesDaoProvider =
        DoubleCheck.provider(
            AppDatabaseModule_ProvideMessagesDaoFactory.create(
                builder.appDatabaseModule, this.provideDatabaseProvider));

    this.provideSchedulersServiceProvider = DoubleCheck.provider(AppServicesModule_ProvideSchedulersServiceFactory.create(
        builder.appServicesModule));

    this.provideMessageStatusDaoProvider =
        DoubleCheck.provider(
            AppDatabaseModule_ProvideMessageStatusDaoFactory.create(
                builder.appDatabaseModule, this.provideDatabaseProvider));

    // The widest binding in the graph, with ten dependencies. Because it is memoized, its factory
    // runs once, and the unmemoized JWT provider is consulted only at that point or whenever the
    // repository itself calls get() on it.
    this.provideMessagesRepoProvider = DoubleCheck.provider(AppRepositoriesModule_ProvideMessagesRepoFactory.create(
        builder.appRepositoriesModule,
        this.provideMessagesDaoProvider,
        this.provideMqttManagerProvider,
        this.provideSchedulersServiceProvider,
        this.provideClientDaoProvider,
        this.provideJoinedChannelsDaoProvider,
        this.provideMessageStatusDaoProvider,
        this.provideChannelsDaoProvider,
        this.provideSystemServiceProvider,
        this.provideLoggingServiceProvider,
        this.provideJwtProvider));

    // Backs both registerClientRepo() and the first field that inject() fills, so both receive the
    // same RegistrationRepository.
    this.provideRegisterClientRepoProvider = DoubleCheck.provider(AppRepositoriesModule_ProvideRegisterClientRepoFactory.create(
        builder.appRepositoriesModule,
        this.provideNetworkServiceProvider,
        this.provideClientDaoProvider,
        this.provideSystemServiceProvider));

    this.provideUnsubscribeDaoProvider =
        DoubleCheck.provider(
            AppDatabaseModule_ProvideUnsubscribeDaoFactory.create(
                builder.appDatabaseModule, this.provideDatabaseProvider));

    // The UnsubscribeDao is used only by this repository in this graph.
    this.provideLeaveChannelRepoProvider = DoubleCheck.provider(AppRepositoriesModule_ProvideLeaveChannelRepoFactory.create(
        builder.appRepositoriesModule,
        this.provideNetworkServiceProvider,
        this.provideSchedulersServiceProvider,
        this.provideUnsubscribeDaoProvider));

    // Works purely on local DAOs and schedulers, with no networking dependency.
    this.provideIncomingMessagesRepoProvider = DoubleCheck.provider(AppRepositoriesModule_ProvideIncomingMessagesRepoFactory.create(
        builder.appRepositoriesModule,
        this.provideMessageStatusDaoProvider,
        this.provideMessagesDaoProvider,
        this.provideSchedulersServiceProvider));

    this.provideChannelsDiscoveryRepoProvider = DoubleCheck.provider(AppRepositoriesModule_ProvideChannelsDiscoveryRepoFactory.create(
        builder.appRepositoriesModule, this.provideNetworkServiceProvider));

    // Not needed by any other binding here; it is reachable only through the awsMobileClient()
    // accessor.
    this.provideMobileClientProvider = DoubleCheck.provider(AppAwsModule_ProvideMobileClientFactory.create(
        builder.appAwsModule));

    // This and the following service bindings each depend on nothing or only on the shared
    // Context, so their relative order among themselves does not matter.
    this.provideAlertsServiceProvider = DoubleCheck.provider(AppServicesModule_ProvideAlertsServiceFactory.create(
        builder.appServicesModule, this.provideContextProvider));

    this.provideBroadcastServiceProvider = DoubleCheck.provider(AppServicesModule_ProvideBroadcastServiceFactory.create(
        builder.appServicesModule, this.provideContextProvider));

    this.provideShareServiceProvider = DoubleCheck.provider(AppServicesModule_ProvideShareServiceFactory.create(
        builder.appServicesModule, this.provideContextProvider));

    this.provideNavigationServiceProvider = DoubleCheck.provider(AppServicesModule_ProvideNavigationServiceFactory.create(
        builder.appServicesModule));

    this.provideTabSwitchingServiceProvider = DoubleCheck.provider(AppServicesModule_ProvideTabSwitchingServiceFactory.create(
        builder.appServicesModule));

    this.provideViewCalculationServiceProvider = DoubleCheck.provider(AppServicesModule_ProvideViewCalculationServiceFactory.create(
        builder.appServicesModule, this.provideContextProvider));

    // Last assignment; it has no dependencies and is used only by the networkLiveData() accessor.
    this.provideNetworkLiveDataProvider = DoubleCheck.provider(AppGlobalDataModule_ProvideNetworkLiveDataFactory.create(
        builder.appGlobalDataModule));
  }

  /**
   * Every accessor below just calls get() on its provider, so the first call may construct a whole
   * dependency chain and later calls return the cached instance.
   */
  @Override
  public FetchChannelsRepo fetchChannelsRepo() {
    return provideFetchChannelsRepoProvider.get();
  }

  @Override
  public SubscribeToChannelRepo subscribeRepo() {
    return provideSubscribeToChannelRepoProvider.get();
  }

  @Override
  public JoinedChannelsRepo joinedChannelsRepo() {
    return provideJoinedChannelsRepoProvider.get();
  }

  @Override
  public MessagesRepo messagesRepo() {
    return provideMessagesRepoProvider.get();
  }

  @Override
  public RegistrationRepository registerClientRepo() {
    return provideRegisterClientRepoProvider.get();
  }

  @Override
  public LeaveChannelRepository leaveChannelRepo() {
    return provideLeaveChannelRepoProvider.get();
  }

  @Override
  public IncomingMessagesRepo incomingMessagesRepo() {
    return provideIncomingMessagesRepoProvider.get();
  }

  @Override
  public ChannelDiscoveryRepository channelDiscoveryRepo() {
    return provideChannelsDiscoveryRepoProvider.get();
  }

  @Override
  public AWSMobileClient awsMobileClient() {
    return provideMobileClientProvider.get();
  }

  /**
   * Returns the same MqttManager that the subscribe and messages repositories and the injected
   * LanriTec hold.
   */
  @Override
  public MqttManager mqttManager() {
    return provideMqttManagerProvider.get();
  }

  @Override
  public AppAlertsService alertsService() {
    return provideAlertsServiceProvider.get();
  }

  @Override
  public AppBroadcastService broadcastService() {
    return provideBroadcastServiceProvider.get();
  }

  /**
   * The AppIntentService handed out here comes from the share-service binding of the services
   * module.
   */
  @Override
  public AppIntentService intentService() {
    return provideShareServiceProvider.get();
  }

  @Override
  public AppLoggingService loggingService() {
    return provideLoggingServiceProvider.get();
  }

  @Override
  public AppNavigationService navigationService() {
    return provideNavigationServiceProvider.get();
  }

  @Override
  public AppSchedulersService schedulersService() {
    return provideSchedulersServiceProvider.get();
  }

  @Override
  public AppSystemService systemService() {
    return provideSystemServiceProvider.get();
  }

  @Override
  public AppTabSwitchingService tabSwitchingService() {
    return provideTabSwitchingServiceProvider.get();
  }

  @Override
  public AppViewCalculationService viewCalculationService() {
    return provideViewCalculationServiceProvider.get();
  }

  @Override
  public NetworkConnectionLiveData networkLiveData() {
    return provideNetworkLiveDataProvider.get();
  }

  /**
   * Same object that was given to the MqttManager factory, so state that the manager sets on it is
   * visible to callers of this accessor.
   */
  @Override
  public MqttConnectionLiveData mqttConnectionLiveData() {
    return provideMqttConnectionStateLiveDataProvider.get();
  }

  /**
   * Fills the injectable fields of an existing LanriTec instance; the returned reference from the
   * helper is discarded because the object is modified in place.
   */
  @Override
  public void inject(LanriTec lanriTec) {
    injectLanriTec(lanriTec);
  }

  /**
   * Sets four fields in a fixed order: registration repository, MQTT manager, joined-channels
   * repository and channels repository. Each get() may build its chain on first use, so the first
   * injection can be the point where the database and network stack are created.
   */
  private LanriTec injectLanriTec(LanriTec instance) {
    // Same singleton instance that registerClientRepo() returns, not a separate copy.
    LanriTec_MembersInjector.injectRegistrationRepository(
        instance, provideRegisterClientRepoProvider.get());
    LanriTec_MembersInjector.injectMqttManager(instance, provideMqttManagerProvider.get());
    LanriTec_MembersInjector.injectJoinedChannelsRepo(
        instance, provideJoinedChannelsRepoProvider.get());
    LanriTec_MembersInjector.injectChannelsRepo(instance, provideFetchChannelsRepoProvider.get());
    return instance;
  }

  /**
   * Holds the modules until build(); each setter stores the module it is given, and a later call
   * to the same setter replaces the earlier one.
   */
  public static final class Builder {
    private AppNetworkModule appNetworkModule;

    private AppContextModule appContextModule;

    private AppDatabaseModule appDatabaseModule;

    private AppAwsModule appAwsModule;

    private AppRepositoriesModule appRepositoriesModule;

    private AppServicesModule appServicesModule;

    private AppGlobalDataModule appGlobalDataModule;

    /**
     * Private so that builders are obtained only through DaggerAppComponent.builder().
     */
    private Builder() {}

    /**
     * checkNotNull rejects a null module with a NullPointerException; skipping the call instead
     * lets build() fall back to a default AppNetworkModule. The other setters follow the same
     * rule.
     */
    public Builder appNetworkModule(AppNetworkModule appNetworkModule) {
      this.appNetworkModule = Preconditions.checkNotNull(appNetworkModule);
      return this;
    }

    public Builder appContextModule(AppContextModule appContextModule) {
      this.appContextModule = Preconditions.checkNotNull(appContextModule);
      return this;
    }

    public Builder appDatabaseModule(AppDatabaseModule appDatabaseModule) {
      this.appDatabaseModule = Preconditions.checkNotNull(appDatabaseModule);
      return this;
    }

    public Builder appAwsModule(AppAwsModule appAwsModule) {
      this.appAwsModule = Preconditions.checkNotNull(appAwsModule);
      return this;
    }

    public Builder appRepositoriesModule(AppRepositoriesModule appRepositoriesModule) {
      this.appRepositoriesModule = Preconditions.checkNotNull(appRepositoriesModule);
      return this;
    }

    public Builder appServicesModule(AppServicesModule appServicesModule) {
      this.appServicesModule = Preconditions.checkNotNull(appServicesModule);
      return this;
    }

    public Builder appGlobalDataModule(AppGlobalDataModule appGlobalDataModule) {
      this.appGlobalDataModule = Preconditions.checkNotNull(appGlobalDataModule);
      return this;
    }

    /**
     * Validates and completes the module set, then constructs the component, which wires every
     * provider in one initialize() pass.
     */
    public AppComponent build() {
      // Modules that can be created with a no-argument constructor are default-constructed when
      // the caller did not supply one.
      if (appNetworkModule == null) {
        this.appNetworkModule = new AppNetworkModule();
      }
      // No default exists for the context module, so building without calling appContextModule()
      // fails here with IllegalStateException.
      if (appContextModule == null) {
        throw new IllegalStateException(AppContextModule.class.getCanonicalName() + " must be set");
      }
      if (appDatabaseModule == null) {
        this.appDatabaseModule = new AppDatabaseModule();
      }
      // Likewise the AWS module must be supplied explicitly; for example, setting only the context
      // module still ends in IllegalStateException at this check.
      if (appAwsModule == null) {
        throw new IllegalStateException(AppAwsModule.class.getCanonicalName() + " must be set");
      }
      if (appRepositoriesModule == null) {
        this.appRepositoriesModule = new AppRepositoriesModule();
      }
      if (appServicesModule == null) {
        this.appServicesModule = new AppServicesModule();
      }
      if (appGlobalDataModule == null) {
        this.appGlobalDataModule = new AppGlobalDataModule();
      }
      // By this point all seven module fields are non-null, which initialize() relies on when it
      // passes them to the factories.
      return new DaggerAppComponent(this);
    }
  }
}
