/*
 * Builds the object graph for FragmentMain from an AppComponent and a FragmentMainModule, then
 * fills the fragment's fields when inject is called. initialize wraps three AppComponent accessors
 * in small Provider classes and passes them to the module's interactor factory. That factory is
 * wrapped in DoubleCheck, so one interactor is created lazily and reused for every inject on this
 * component instance. The tab switching service is not routed through a provider; it is read from
 * the AppComponent directly on each inject. A Builder must be given an AppComponent before build,
 * while the module is optional.
 */
package lanritec.ui.fragments.main;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import lanritec.dependencyinjection.appcomponent.AppComponent;
import lanritec.dependencyinjection.appservices.AppBroadcastService;
import lanritec.dependencyinjection.appservices.AppNavigationService;
import lanritec.model.repository.reigstration.RegistrationRepository;
import lanritec.ui.fragments.main.interactor.FragmentMainInteractor;

import javax.inject.Provider;

public final class DaggerFragmentMainComponent implements FragmentMainComponent {
  /**
   * Each of these three providers asks appComponent again on every get(), so no caching happens at
   * this level.
   */
  private Provider<RegistrationRepository> registerClientRepoProvider;

  private Provider<AppNavigationService> navigationServiceProvider;

  private Provider<AppBroadcastService> broadcastServiceProvider;

  private Provider<FragmentMainInteractor> provideInteractorProvider;

  /**
   * Kept because injectFragmentMain reads the tab switching service straight from it on each call
   * instead of through a provider.
   */
  private final AppComponent appComponent;

  private DaggerFragmentMainComponent(FragmentMainModule fragmentMainModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(fragmentMainModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

 

  /**
   * Order matters: the three providers must be assigned before the factory is created, because
   * create stores the references it receives at that moment.
   */
  private void initialize(final FragmentMainModule fragmentMainModuleParam, final AppComponent appComponentParam) {
    this.registerClientRepoProvider = new RegisterClientRepoProvider(appComponentParam);
    this.navigationServiceProvider = new NavigationServiceProvider(appComponentParam);
    this.broadcastServiceProvider = new BroadcastServiceProvider(appComponentParam);
    // DoubleCheck memoizes the factory: the first get() runs the module method, and later calls
    // return that same interactor, so every fragment injected by this component shares one
    // instance.
    this.provideInteractorProvider = DoubleCheck.provider(FragmentMainModule_ProvideInteractorFactory.create(fragmentMainModuleParam, registerClientRepoProvider, navigationServiceProvider, broadcastServiceProvider));
  }

  @Override
  public void inject(FragmentMain fragmentMain) {
    injectFragmentMain(fragmentMain);
  }

  /**
   * The interactor is resolved first, so a failure in the repository or the services stops
   * injection before the tab service is read. A null tab service throws NullPointerException with
   * the message shown.
   */
  private FragmentMain injectFragmentMain(FragmentMain instance) {
    FragmentMain_MembersInjector.injectInteractor(instance, provideInteractorProvider.get());
    FragmentMain_MembersInjector.injectAppTabSwitchingService(instance, Preconditions.checkNotNull(appComponent.tabSwitchingService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private FragmentMainModule fragmentMainModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A missing module is replaced by a default FragmentMainModule, but a missing AppComponent
     * makes checkBuilderRequirement throw IllegalStateException. Each build returns a new
     * component with its own cached interactor.
     */
    public FragmentMainComponent build() {
      if (fragmentMainModule == null) {
  this.fragmentMainModule = new FragmentMainModule();
}
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFragmentMainComponent(fragmentMainModule, appComponent);
    }

    /**
     * Null is rejected at once with NullPointerException; it does not fall back to the default
     * module at build time.
     */
    public Builder fragmentMainModule(FragmentMainModule fragmentMainModule) {
      this.fragmentMainModule = Preconditions.checkNotNull(fragmentMainModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * get delegates to registerClientRepo on every call and turns a null result into
   * NullPointerException. The navigation and broadcast providers below follow the same pattern.
   */
  private static class RegisterClientRepoProvider implements Provider<RegistrationRepository> {
    private final AppComponent appComponent;

    RegisterClientRepoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RegistrationRepository get() {
      return Preconditions.checkNotNull(appComponent.registerClientRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NavigationServiceProvider implements Provider<AppNavigationService> {
    private final AppComponent appComponent;

    NavigationServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppNavigationService get() {
      return Preconditions.checkNotNull(appComponent.navigationService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class BroadcastServiceProvider implements Provider<AppBroadcastService> {
    private final AppComponent appComponent;

    BroadcastServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppBroadcastService get() {
      return Preconditions.checkNotNull(appComponent.broadcastService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
