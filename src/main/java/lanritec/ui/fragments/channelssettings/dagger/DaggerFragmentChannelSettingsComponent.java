/*
 * Builds the objects FragmentChannelSettings needs from an AppComponent and a
 * FragmentChannelSettingsModule, then sets the fragment's interactor when inject is called. The
 * Builder collects the module and the AppComponent, and build() hands both to the private
 * constructor, which runs initialize once. initialize wraps five AppComponent accessors as
 * Provider objects and passes them to the interactor factory. That factory is wrapped in
 * DoubleCheck, so the interactor is created on first use and reused for later injections by the
 * same component.
 */
package lanritec.ui.fragments.channelssettings.dagger;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import lanritec.dependencyinjection.appcomponent.AppComponent;
import lanritec.dependencyinjection.appservices.AppAlertsService;
import lanritec.dependencyinjection.appservices.AppNavigationService;
import lanritec.dependencyinjection.appservices.AppSchedulersService;
import lanritec.model.repository.channels.FetchChannelsRepo;
import lanritec.model.repository.leavechannel.LeaveChannelRepository;
import lanritec.ui.fragments.channelssettings.FragmentChannelSettings;
import lanritec.ui.fragments.channelssettings.FragmentChannelSettings_MembersInjector;
import lanritec.ui.fragments.channelssettings.interactor.FragmentChannelSettingsInteractor;

import javax.inject.Provider;

public final class DaggerFragmentChannelSettingsComponent implements FragmentChannelSettingsComponent {
  private Provider<LeaveChannelRepository> leaveChannelRepoProvider;

  private Provider<AppSchedulersService> schedulersServiceProvider;

  private Provider<AppNavigationService> navigationServiceProvider;

  private Provider<FetchChannelsRepo> fetchChannelsRepoProvider;

  private Provider<AppAlertsService> alertsServiceProvider;

  /**
   * DoubleCheck caches the first result, so every fragment injected through this component
   * instance gets the same interactor object.
   */
  private Provider<FragmentChannelSettingsInteractor> provideInteractorProvider;

  private DaggerFragmentChannelSettingsComponent(FragmentChannelSettingsModule fragmentChannelSettingsModuleParam, AppComponent appComponentParam) {

    initialize(fragmentChannelSettingsModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The five service providers must be assigned before the factory is built, because the factory
   * stores the field values passed here; if they were still null, its get() would throw
   * NullPointerException.
   */
  private void initialize(final FragmentChannelSettingsModule fragmentChannelSettingsModuleParam, final AppComponent appComponentParam) {
    // Each wrapper stores only the AppComponent, so no service is fetched during initialization;
    // the first fetch happens when the interactor is first requested.
    this.leaveChannelRepoProvider = new LeaveChannelRepoProvider(appComponentParam);
    this.schedulersServiceProvider = new SchedulersServiceProvider(appComponentParam);
    this.navigationServiceProvider = new NavigationServiceProvider(appComponentParam);
    this.fetchChannelsRepoProvider = new FetchChannelsRepoProvider(appComponentParam);
    this.alertsServiceProvider = new AlertsServiceProvider(appComponentParam);
    this.provideInteractorProvider = DoubleCheck.provider(FragmentChannelSettingsModule_ProvideInteractorFactory.create(fragmentChannelSettingsModuleParam, leaveChannelRepoProvider, schedulersServiceProvider, navigationServiceProvider, fetchChannelsRepoProvider, alertsServiceProvider));
  }

  @Override
  public void inject(FragmentChannelSettings fragment) {
    injectFragmentChannelSettings(fragment);
  }

  private FragmentChannelSettings injectFragmentChannelSettings(FragmentChannelSettings instance) {
    // The first call runs the factory, which calls the five AppComponent accessors and the
    // module's provideInteractor; later calls return the cached interactor without touching
    // AppComponent.
    FragmentChannelSettings_MembersInjector.injectInteractor(instance, provideInteractorProvider.get());
    return instance;
  }

  /**
   * Collects the two inputs; each setter rejects null right away with a NullPointerException
   * instead of failing later in build().
   */
  public static final class Builder {
    private FragmentChannelSettingsModule fragmentChannelSettingsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder fragmentChannelSettingsModule(FragmentChannelSettingsModule fragmentChannelSettingsModule) {
      this.fragmentChannelSettingsModule = Preconditions.checkNotNull(fragmentChannelSettingsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public FragmentChannelSettingsComponent build() {
      // The module is optional: when no module was set, a new no-argument instance is used, so
      // callers only have to supply the AppComponent.
      if(fragmentChannelSettingsModule == null) {
        this.fragmentChannelSettingsModule = new FragmentChannelSettingsModule();
      }
      // The AppComponent has no default; build() throws IllegalStateException if appComponent(...)
      // was never called.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFragmentChannelSettingsComponent(fragmentChannelSettingsModule, appComponent);
    }
  }

  /**
   * Each of the five nested providers adapts one AppComponent accessor and calls it again on every
   * get(); a null result becomes a NullPointerException with the message below.
   */
  private static class LeaveChannelRepoProvider implements Provider<LeaveChannelRepository> {
    private final AppComponent appComponent;

    LeaveChannelRepoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LeaveChannelRepository get() {
      return Preconditions.checkNotNull(appComponent.leaveChannelRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SchedulersServiceProvider implements Provider<AppSchedulersService> {
    private final AppComponent appComponent;

    SchedulersServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppSchedulersService get() {
      return Preconditions.checkNotNull(appComponent.schedulersService(), "Cannot return null from a non-@Nullable component method");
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

  private static class FetchChannelsRepoProvider implements Provider<FetchChannelsRepo> {
    private final AppComponent appComponent;

    FetchChannelsRepoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FetchChannelsRepo get() {
      return Preconditions.checkNotNull(appComponent.fetchChannelsRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AlertsServiceProvider implements Provider<AppAlertsService> {
    private final AppComponent appComponent;

    AlertsServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * This provider is read only by the interactor factory, which sits behind DoubleCheck, so
     * after a successful build it is called once per component.
     */
    @Override
    public AppAlertsService get() {
      return Preconditions.checkNotNull(appComponent.alertsService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
