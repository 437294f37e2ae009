/*
 * Builds the object graph for the splash screen, the onboarding activity and its five onboarding
 * fragments. Builder collects the modules, and initialize wires a chain of cached providers. The
 * context feeds the AWS, logging and credentials services, and the credentials feed the signing
 * HTTP client, Retrofit and SignedApi. Together with AwsService and LoggingService, SignedApi
 * produces RegistrationService, while AwsService alone feeds the bearer client chain that ends in
 * AuthenticatedApi. Each inject overload then writes fields into its target, building a new
 * interactor and presenter for fragments and reusing the cached services.
 */
package chat.inconvo.messenger.di;

import android.content.Context;

import chat.inconvo.messenger.OnboardingActivity;
import chat.inconvo.messenger.OnboardingActivity_MembersInjector;
import chat.inconvo.messenger.SplashActivity;
import chat.inconvo.messenger.SplashActivity_MembersInjector;
import chat.inconvo.messenger.contracts.ConfirmContracts;
import chat.inconvo.messenger.contracts.EmailContracts;
import chat.inconvo.messenger.contracts.InfoContracts;
import chat.inconvo.messenger.contracts.PhoneContracts;
import chat.inconvo.messenger.contracts.WelcomeContracts;
import chat.inconvo.messenger.fragments.OnboardingConfirmFragment;
import chat.inconvo.messenger.fragments.OnboardingConfirmFragment_MembersInjector;
import chat.inconvo.messenger.fragments.OnboardingEmailFragment;
import chat.inconvo.messenger.fragments.OnboardingEmailFragment_MembersInjector;
import chat.inconvo.messenger.fragments.OnboardingInfoFragment;
import chat.inconvo.messenger.fragments.OnboardingInfoFragment_MembersInjector;
import chat.inconvo.messenger.fragments.OnboardingPhoneFragment;
import chat.inconvo.messenger.fragments.OnboardingPhoneFragment_MembersInjector;
import chat.inconvo.messenger.fragments.OnboardingWelcomeFragment;
import chat.inconvo.messenger.fragments.OnboardingWelcomeFragment_MembersInjector;
import chat.inconvo.messenger.interactors.ConfirmInteractor;
import chat.inconvo.messenger.interactors.EmailInteractor;
import chat.inconvo.messenger.interactors.InfoInteractor;
import chat.inconvo.messenger.interactors.InteractorsModule;
import chat.inconvo.messenger.interactors.InteractorsModule_ProvideConfirmInteractorFactory;
import chat.inconvo.messenger.interactors.InteractorsModule_ProvideEmailInteractorFactory;
import chat.inconvo.messenger.interactors.InteractorsModule_ProvideInfoInteractorFactory;
import chat.inconvo.messenger.interactors.InteractorsModule_ProvidePhoneInteractorFactory;
import chat.inconvo.messenger.interactors.InteractorsModule_ProvideWelcomeInteractorFactory;
import chat.inconvo.messenger.interactors.PhoneInteractor;
import chat.inconvo.messenger.interactors.WelcomeInteractor;
import chat.inconvo.messenger.network.AuthenticatedApi;
import chat.inconvo.messenger.network.NetworkModule;
import chat.inconvo.messenger.network.NetworkModule_ProvideAuthenticatedApiFactory;
import chat.inconvo.messenger.network.NetworkModule_ProvideBearerClientFactory;
import chat.inconvo.messenger.network.NetworkModule_ProvideBearerRetrofitFactory;
import chat.inconvo.messenger.network.NetworkModule_ProvideCredentialsProviderFactory;
import chat.inconvo.messenger.network.NetworkModule_ProvideSignedApiFactory;
import chat.inconvo.messenger.network.NetworkModule_ProvideSigningClientFactory;
import chat.inconvo.messenger.network.NetworkModule_ProvideSigningRetrofitFactory;
import chat.inconvo.messenger.network.SignedApi;
import chat.inconvo.messenger.presenters.ConfirmPresenter;
import chat.inconvo.messenger.presenters.EmailPresenter;
import chat.inconvo.messenger.presenters.InfoPresenter;
import chat.inconvo.messenger.presenters.PhonePresenter;
import chat.inconvo.messenger.presenters.PresentersModule;
import chat.inconvo.messenger.presenters.PresentersModule_ProvideConfirmPresenterFactory;
import chat.inconvo.messenger.presenters.PresentersModule_ProvideEmailPresenterFactory;
import chat.inconvo.messenger.presenters.PresentersModule_ProvideInfoPresenterFactory;
import chat.inconvo.messenger.presenters.PresentersModule_ProvidePhonePresenterFactory;
import chat.inconvo.messenger.presenters.PresentersModule_ProvideWelcomePresenterFactory;
import chat.inconvo.messenger.presenters.WelcomePresenter;
import chat.inconvo.messenger.services.AwsService;
import chat.inconvo.messenger.services.AwsService_Factory;
import chat.inconvo.messenger.services.LoggingService;
import chat.inconvo.messenger.services.LoggingService_Factory;
import chat.inconvo.messenger.services.OnboardingNavigationService;
import chat.inconvo.messenger.services.RegistrationService;
import chat.inconvo.messenger.services.RegistrationService_Factory;
import chat.inconvo.messenger.services.ServicesModule;
import chat.inconvo.messenger.services.ServicesModule_ProvideNavServiceFactory;

import com.amazonaws.auth.AWSCredentialsProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Each component instance holds its own copy of every DoubleCheck-wrapped service, so two
 * components built separately never share a RegistrationService or an HTTP client.
 */
public final class DaggerInconvoAppComponent implements InconvoAppComponent {
  /**
   * The provider fields are not final because initialize, not the constructor body, assigns them;
   * each is set exactly once there.
   */
  private Provider<Context> provideContextProvider;

  private Provider<OnboardingNavigationService> provideNavServiceProvider;

  private Provider<OkHttpClient> provideSigningClientProvider;

  private Provider<AWSCredentialsProvider> provideCredentialsProvider;

  private Provider<Retrofit> provideSigningRetrofitProvider;

  private Provider<SignedApi> provideSignedApiProvider;

  private Provider<RegistrationService> registrationServiceProvider;

  private Provider<OkHttpClient> provideBearerClientProvider;

  private Provider<Retrofit> provideBearerRetrofitProvider;

  private Provider<AuthenticatedApi> provideAuthenticatedApiProvider;

  private Provider<AwsService> awsServiceProvider;

  private Provider<LoggingService> loggingServiceProvider;

  /**
   * These two modules are kept as fields because the per-call getters below pass them to the
   * static provide methods on every injection. The context, network and services modules are
   * needed only inside initialize.
   */
  private final InteractorsModule interactorsModule;

  private final PresentersModule presentersModule;

  private DaggerInconvoAppComponent(ContextModule contextModuleParam,
      NetworkModule networkModuleParam, ServicesModule servicesModuleParam,
      InteractorsModule interactorsModuleParam, PresentersModule presentersModuleParam) {
    this.interactorsModule = interactorsModuleParam;
    this.presentersModule = presentersModuleParam;
    initialize(contextModuleParam, networkModuleParam, servicesModuleParam, interactorsModuleParam, presentersModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Unscoped: every call builds a new WelcomeInteractor, but the navigation service it receives is
   * the single cached one.
   */
  private WelcomeInteractor getWelcomeInteractor() {
    return new WelcomeInteractor(provideNavServiceProvider.get());
  }

  /**
   * The concrete interactor goes through InteractorsModule's provide method, and the presenter
   * receives that method's return value, not the WelcomeInteractor directly.
   */
  private WelcomeContracts.Interactor getInteractor() {
    return InteractorsModule_ProvideWelcomeInteractorFactory.provideWelcomeInteractor(interactorsModule, getWelcomeInteractor());
  }

  /**
   * Each call constructs a new WelcomePresenter and, through getInteractor, a newly built
   * interactor.
   */
  private WelcomePresenter getWelcomePresenter() {
    return new WelcomePresenter(getInteractor());
  }

  private WelcomeContracts.Presenter getPresenter() {
    return PresentersModule_ProvideWelcomePresenterFactory.provideWelcomePresenter(presentersModule, getWelcomePresenter());
  }

  /**
   * The confirm, phone and email interactors take the same three cached services in the same order
   * (navigation, registration, logging), so all three screens share one RegistrationService and
   * one LoggingService per component.
   */
  private ConfirmInteractor getConfirmInteractor() {
    return new ConfirmInteractor(provideNavServiceProvider.get(), registrationServiceProvider.get(), loggingServiceProvider.get());
  }

  private ConfirmContracts.Interactor getConfirmInteractorContract() {
    return InteractorsModule_ProvideConfirmInteractorFactory.provideConfirmInteractor(interactorsModule, getConfirmInteractor());
  }

  private ConfirmPresenter getConfirmPresenter() {
    return new ConfirmPresenter(getConfirmInteractorContract());
  }

  private ConfirmContracts.Presenter getConfirmPresenterContract() {
    return PresentersModule_ProvideConfirmPresenterFactory.provideConfirmPresenter(presentersModule, getConfirmPresenter());
  }

  private PhoneInteractor getPhoneInteractor() {
    return new PhoneInteractor(provideNavServiceProvider.get(), registrationServiceProvider.get(), loggingServiceProvider.get());
  }

  private PhoneContracts.Interactor getPhoneInteractorContract() {
    return InteractorsModule_ProvidePhoneInteractorFactory.providePhoneInteractor(interactorsModule, getPhoneInteractor());
  }

  private PhonePresenter getPhonePresenter() {
    return new PhonePresenter(getPhoneInteractorContract());
  }

  private PhoneContracts.Presenter getPhonePresenterContract() {
    return PresentersModule_ProvidePhonePresenterFactory.providePhonePresenter(presentersModule, getPhonePresenter());
  }

  private EmailInteractor getEmailInteractor() {
    return new EmailInteractor(provideNavServiceProvider.get(), registrationServiceProvider.get(), loggingServiceProvider.get());
  }

  private EmailContracts.Interactor getEmailInteractorContract() {
    return InteractorsModule_ProvideEmailInteractorFactory.provideEmailInteractor(interactorsModule, getEmailInteractor());
  }

  private EmailPresenter getEmailPresenter() {
    return new EmailPresenter(getEmailInteractorContract());
  }

  private EmailContracts.Presenter getEmailPresenterContract() {
    return PresentersModule_ProvideEmailPresenterFactory.provideEmailPresenter(presentersModule, getEmailPresenter());
  }

  /**
   * This is the only interactor here that uses AuthenticatedApi. Its first get() creates
   * AwsService if the splash screen has not, then the bearer OkHttpClient, the bearer Retrofit and
   * the API, each once.
   */
  private InfoInteractor getInfoInteractor() {
    return new InfoInteractor(provideNavServiceProvider.get(), provideAuthenticatedApiProvider.get());
  }

  private InfoContracts.Interactor getInfoInteractorContract() {
    return InteractorsModule_ProvideInfoInteractorFactory.provideInfoInteractor(interactorsModule, getInfoInteractor());
  }

  private InfoPresenter getInfoPresenter() {
    return new InfoPresenter(getInfoInteractorContract());
  }

  private InfoContracts.Presenter getInfoPresenterContract() {
    return PresentersModule_ProvideInfoPresenterFactory.provideInfoPresenter(presentersModule, getInfoPresenter());
  }

  /**
   * Order matters because each create call receives the current value of a provider field. Moving
   * the awsServiceProvider assignment below the registrationServiceProvider assignment would pass
   * null to RegistrationService_Factory.create. The interactor and presenter module parameters are
   * passed in but not read here.
   */
  private void initialize(final ContextModule contextModuleParam,
      final NetworkModule networkModuleParam, final ServicesModule servicesModuleParam,
      final InteractorsModule interactorsModuleParam,
      final PresentersModule presentersModuleParam) {
    // DoubleCheck makes each provider lazy and memoized. The wrapped factory runs on the first
    // get(), later calls return the same object, and locking ensures that concurrent first calls
    // still create only one.
    this.provideNavServiceProvider = DoubleCheck.provider(ServicesModule_ProvideNavServiceFactory.create(servicesModuleParam));
    this.provideContextProvider = DoubleCheck.provider(ContextModule_ProvideContextFactory.create(contextModuleParam));
    // AwsService and LoggingService are built from the context alone. AwsService later feeds both
    // RegistrationService and the bearer client, so both paths use the same instance.
    this.awsServiceProvider = DoubleCheck.provider(AwsService_Factory.create(provideContextProvider));
    this.loggingServiceProvider = DoubleCheck.provider(LoggingService_Factory.create(provideContextProvider));
    // Signing chain: credentials, then OkHttpClient, then Retrofit, then SignedApi, each built
    // from the cached provider assigned just before it.
    this.provideCredentialsProvider = DoubleCheck.provider(NetworkModule_ProvideCredentialsProviderFactory.create(networkModuleParam, provideContextProvider));
    this.provideSigningClientProvider = DoubleCheck.provider(NetworkModule_ProvideSigningClientFactory.create(networkModuleParam, provideCredentialsProvider));
    this.provideSigningRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideSigningRetrofitFactory.create(networkModuleParam, provideSigningClientProvider));
    this.provideSignedApiProvider = DoubleCheck.provider(NetworkModule_ProvideSignedApiFactory.create(networkModuleParam, provideSigningRetrofitProvider));
    // Depends on AwsService, LoggingService and SignedApi. Its first get() can therefore force
    // creation of any of these not yet built, including the whole signing chain; later calls
    // return the cached service.
    this.registrationServiceProvider = DoubleCheck.provider(RegistrationService_Factory.create(awsServiceProvider, loggingServiceProvider, provideSignedApiProvider));
    // The bearer chain starts from AwsService rather than from the credentials provider, so the
    // signing and bearer Retrofit instances sit on separate OkHttpClients.
    this.provideBearerClientProvider = DoubleCheck.provider(NetworkModule_ProvideBearerClientFactory.create(networkModuleParam, awsServiceProvider));
    this.provideBearerRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideBearerRetrofitFactory.create(networkModuleParam, provideBearerClientProvider));
    this.provideAuthenticatedApiProvider = DoubleCheck.provider(NetworkModule_ProvideAuthenticatedApiFactory.create(networkModuleParam, provideBearerRetrofitProvider));
  }

  /**
   * These overloads only delegate. Java picks the overload by the argument's static type, so a
   * subclass passed as one of these types gets only that type's fields filled.
   */
  @Override
  public void inject(OnboardingActivity onboardingActivity) {
    injectOnboardingActivity(onboardingActivity);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  @Override
  public void inject(OnboardingWelcomeFragment onboardingWelcomeFragment) {
    injectOnboardingWelcomeFragment(onboardingWelcomeFragment);
  }

  @Override
  public void inject(OnboardingConfirmFragment onboardingConfirmFragment) {
    injectOnboardingConfirmFragment(onboardingConfirmFragment);
  }

  @Override
  public void inject(OnboardingPhoneFragment onboardingPhoneFragment) {
    injectOnboardingPhoneFragment(onboardingPhoneFragment);
  }

  @Override
  public void inject(OnboardingEmailFragment onboardingEmailFragment) {
    injectOnboardingEmailFragment(onboardingEmailFragment);
  }

  @Override
  public void inject(OnboardingInfoFragment onboardingInfoFragment) {
    injectOnboardingInfoFragment(onboardingInfoFragment);
  }

  /**
   * Returns the instance it received, after overwriting navService with the component-wide
   * navigation service.
   */
  private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
    OnboardingActivity_MembersInjector.injectNavService(instance, provideNavServiceProvider.get());
    return instance;
  }

  /**
   * awsService is set before registrationService. Fetching the registration service may build the
   * signing chain, but the AwsService it holds is the same object just injected.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectAwsService(instance, awsServiceProvider.get());
    SplashActivity_MembersInjector.injectRegistrationService(instance, registrationServiceProvider.get());
    return instance;
  }

  private OnboardingWelcomeFragment injectOnboardingWelcomeFragment(
      OnboardingWelcomeFragment instance) {
    // A new presenter chain is built and passed through the module methods on every call, so
    // injecting the same fragment again replaces its presenter field.
    OnboardingWelcomeFragment_MembersInjector.injectPresenter(instance, getPresenter());
    return instance;
  }

  private OnboardingConfirmFragment injectOnboardingConfirmFragment(
      OnboardingConfirmFragment instance) {
    OnboardingConfirmFragment_MembersInjector.injectPresenter(instance, getConfirmPresenterContract());
    return instance;
  }

  private OnboardingPhoneFragment injectOnboardingPhoneFragment(
      OnboardingPhoneFragment instance) {
    OnboardingPhoneFragment_MembersInjector.injectPresenter(instance, getPhonePresenterContract());
    return instance;
  }

  private OnboardingEmailFragment injectOnboardingEmailFragment(
      OnboardingEmailFragment instance) {
    OnboardingEmailFragment_MembersInjector.injectPresenter(instance, getEmailPresenterContract());
    return instance;
  }

  private OnboardingInfoFragment injectOnboardingInfoFragment(OnboardingInfoFragment instance) {
    OnboardingInfoFragment_MembersInjector.injectPresenter(instance, getInfoPresenterContract());
    return instance;
  }

  /**
   * Each setter rejects null through Preconditions.checkNotNull, which throws
   * NullPointerException. A setter can be called again to replace an earlier module, and the last
   * value wins.
   */
  public static final class Builder {
    private ContextModule contextModule;

    private NetworkModule networkModule;

    private ServicesModule servicesModule;

    private InteractorsModule interactorsModule;

    private PresentersModule presentersModule;

    private Builder() {
    }

    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder servicesModule(ServicesModule servicesModule) {
      this.servicesModule = Preconditions.checkNotNull(servicesModule);
      return this;
    }

    public Builder interactorsModule(InteractorsModule interactorsModule) {
      this.interactorsModule = Preconditions.checkNotNull(interactorsModule);
      return this;
    }

    public Builder presentersModule(PresentersModule presentersModule) {
      this.presentersModule = Preconditions.checkNotNull(presentersModule);
      return this;
    }

    /**
     * ContextModule is the only required module: if it is missing, checkBuilderRequirement throws
     * IllegalStateException. The other four fall back to new no-argument instances.
     */
    public InconvoAppComponent build() {
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      // The default is written back into the Builder field, so calling build() twice hands both
      // components the same NetworkModule object, though each component still caches its own
      // services.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (servicesModule == null) {
        this.servicesModule = new ServicesModule();
      }
      if (interactorsModule == null) {
        this.interactorsModule = new InteractorsModule();
      }
      if (presentersModule == null) {
        this.presentersModule = new PresentersModule();
      }
      // The constructor stores the interactor and presenter modules, then runs initialize, so
      // every provider field is set before any inject method can be reached.
      return new DaggerInconvoAppComponent(contextModule, networkModule, servicesModule, interactorsModule, presentersModule);
    }
  }
}
