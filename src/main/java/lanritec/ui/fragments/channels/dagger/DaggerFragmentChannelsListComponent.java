/*
 * Builds the object graph for FragmentChannelsList. A Builder collects a required AppComponent and
 * an optional FragmentChannelsListModule, the private constructor wires all providers once in
 * initialize, and inject copies a presenter and an interactor into the fragment. The live data,
 * presenter and interactor providers are cached per component, so every fragment injected by the
 * same component instance gets the same presenter and interactor. The repository and navigation
 * service come from the AppComponent when a cached provider first needs them.
 */
package lanritec.ui.fragments.channels.dagger;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import lanritec.dependencyinjection.appcomponent.AppComponent;
import lanritec.dependencyinjection.appservices.AppNavigationService;
import lanritec.model.repository.channels.FetchChannelsRepo;
import lanritec.ui.fragments.channels.FragmentChannelsList;
import lanritec.ui.fragments.channels.FragmentChannelsList_MembersInjector;
import lanritec.ui.fragments.channels.interactor.FragmentChannelsListInteractor;
import lanritec.ui.fragments.channels.livedata.ChannelsListLiveData;
import lanritec.ui.fragments.channels.presenter.FragmentChannelsListPresenter;

import javax.inject.Provider;

public final class DaggerFragmentChannelsListComponent implements FragmentChannelsListComponent {
  private Provider<ChannelsListLiveData> provideChannelsLiveDataProvider;

  private Provider<FetchChannelsRepo> fetchChannelsRepoProvider;

  private Provider<FragmentChannelsListPresenter> providePresenterProvider;

  private Provider<AppNavigationService> navigationServiceProvider;

  private Provider<FragmentChannelsListInteractor> provideInteractorProvider;

  private DaggerFragmentChannelsListComponent(
      FragmentChannelsListModule fragmentChannelsListModuleParam, AppComponent appComponent) {

    initialize(fragmentChannelsListModuleParam, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final FragmentChannelsListModule fragmentChannelsListModuleParam,
      final AppComponent appComponent) {
    // DoubleCheck caches the first result, so the module's provideChannelsLiveData runs on first
    // use and the presenter below shares that instance.
    this.provideChannelsLiveDataProvider = DoubleCheck.provider(FragmentChannelsListModule_ProvideChannelsLiveDataFactory.create(fragmentChannelsListModuleParam));
    // Not cached itself; each get() asks the AppComponent again, but in this class only the cached
    // presenter factory calls it.
    this.fetchChannelsRepoProvider = new FetchChannelsRepoProvider(appComponent);
    // Must come after the two lines above: create captures the current field values, and a null
    // provider here would make the first get() fail with a NullPointerException.
    this.providePresenterProvider = DoubleCheck.provider(FragmentChannelsListModule_ProvidePresenterFactory.create(fragmentChannelsListModuleParam, provideChannelsLiveDataProvider, fetchChannelsRepoProvider));
    this.navigationServiceProvider = new NavigationServiceProvider(appComponent);
    this.provideInteractorProvider = DoubleCheck.provider(FragmentChannelsListModule_ProvideInteractorFactory.create(fragmentChannelsListModuleParam, navigationServiceProvider));
  }

  @Override
  public void inject(FragmentChannelsList fragment) {
    injectFragmentChannelsList(fragment);
  }

  /**
   * After the first call, each get() returns the component's cached instance, so repeat injections
   * share the same presenter and interactor.
   */
  private FragmentChannelsList injectFragmentChannelsList(FragmentChannelsList instance) {
    FragmentChannelsList_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    FragmentChannelsList_MembersInjector.injectInteractor(instance, provideInteractorProvider.get());
    return instance;
  }

  public static final class Builder {
    private FragmentChannelsListModule fragmentChannelsListModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder fragmentChannelsListModule(
        FragmentChannelsListModule fragmentChannelsListModule) {
      // Rejects null at once with a NullPointerException rather than waiting for build().
      this.fragmentChannelsListModule = Preconditions.checkNotNull(fragmentChannelsListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public FragmentChannelsListComponent build() {
      // The module is optional; when none was supplied, a default-constructed module is used.
      if (fragmentChannelsListModule == null) {
        this.fragmentChannelsListModule = new FragmentChannelsListModule();
      }
      // Throws IllegalStateException when appComponent was never set, since both uncached
      // providers read from it.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFragmentChannelsListComponent(fragmentChannelsListModule, appComponent);
    }
  }

  private static class FetchChannelsRepoProvider implements Provider<FetchChannelsRepo> {
    private final AppComponent appComponent;

    FetchChannelsRepoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FetchChannelsRepo get() {
      // A null from the AppComponent becomes a NullPointerException at lookup time, not later
      // inside the presenter.
      return Preconditions.checkNotNull(appComponent.fetchChannelsRepo(), "Cannot return null from a non-@Nullable component method");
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
}
