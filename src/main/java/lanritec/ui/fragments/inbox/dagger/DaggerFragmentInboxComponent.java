/*
 * Wires the inbox fragment's dependencies. Builder collects a FragmentInboxModule and a required
 * AppComponent, initialize turns them into a chain of providers, and inject writes an interactor
 * and a presenter into a FragmentInbox. Three small adapter providers forward to AppComponent's
 * navigationService, tabSwitchingService and joinedChannelsRepo methods. The interactor and
 * presenter factories are wrapped in DoubleCheck, so each is built on first use and the same
 * object goes to every fragment this component injects.
 */
package lanritec.ui.fragments.inbox.dagger;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import lanritec.dependencyinjection.appcomponent.AppComponent;
import lanritec.dependencyinjection.appservices.AppNavigationService;
import lanritec.dependencyinjection.appservices.AppTabSwitchingService;
import lanritec.model.repository.joinedchannels.JoinedChannelsRepo;
import lanritec.ui.fragments.inbox.FragmentInbox;
import lanritec.ui.fragments.inbox.FragmentInbox_MembersInjector;
import lanritec.ui.fragments.inbox.interactor.FragmentInboxInteractor;
import lanritec.ui.fragments.inbox.presenter.FragmentInboxPresenter;

import javax.inject.Provider;

public final class DaggerFragmentInboxComponent implements FragmentInboxComponent {
  private Provider<AppNavigationService> navigationServiceProvider;

  private Provider<AppTabSwitchingService> tabSwitchingServiceProvider;

  private Provider<FragmentInboxInteractor> provideInteractorProvider;

  private Provider<JoinedChannelsRepo> joinedChannelsRepoProvider;

  private Provider<FragmentInboxPresenter> providePresenterProvider;

  /**
   * Private, so instances come only through Builder.build(), which ensures an AppComponent was
   * supplied.
   */
  private DaggerFragmentInboxComponent(FragmentInboxModule fragmentInboxModuleParam,
      AppComponent appComponentParam) {
    initialize(fragmentInboxModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory's create() stores the provider fields as they are at that
   * moment. The adapters must therefore be assigned before the factories that take them, or those
   * factories would keep null references.
   */
  private void initialize(final FragmentInboxModule fragmentInboxModuleParam,
      final AppComponent appComponentParam) {
    this.navigationServiceProvider = new lanritec_dependencyinjection_appcomponent_AppComponent_navigationService(appComponentParam);
    this.tabSwitchingServiceProvider = new lanritec_dependencyinjection_appcomponent_AppComponent_tabSwitchingService(appComponentParam);
    // DoubleCheck.provider memoizes: the first get() calls the factory, and later calls return
    // that same interactor for the life of this component.
    this.provideInteractorProvider = DoubleCheck.provider(FragmentInboxModule_ProvideInteractorFactory.create(fragmentInboxModuleParam, navigationServiceProvider, tabSwitchingServiceProvider));
    this.joinedChannelsRepoProvider = new lanritec_dependencyinjection_appcomponent_AppComponent_joinedChannelsRepo(appComponentParam);
    this.providePresenterProvider = DoubleCheck.provider(FragmentInboxModule_ProvidePresenterFactory.create(fragmentInboxModuleParam, joinedChannelsRepoProvider));
  }

  @Override
  public void inject(FragmentInbox fragmentInbox) {
    injectFragmentInbox(fragmentInbox);
  }

  /**
   * Pulls the memoized interactor and then the presenter; the first inject call is what triggers
   * their creation.
   */
  private FragmentInbox injectFragmentInbox(FragmentInbox instance) {
    FragmentInbox_MembersInjector.injectInteractor(instance, provideInteractorProvider.get());
    FragmentInbox_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private FragmentInboxModule fragmentInboxModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException, instead of letting build() fill in a
     * default.
     */
    public Builder fragmentInboxModule(FragmentInboxModule fragmentInboxModule) {
      this.fragmentInboxModule = Preconditions.checkNotNull(fragmentInboxModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The module is optional and defaults to a new FragmentInboxModule; the AppComponent is not,
     * and checkBuilderRequirement throws an IllegalStateException when it was never set.
     */
    public FragmentInboxComponent build() {
      if(fragmentInboxModule == null) {
        this.fragmentInboxModule = new FragmentInboxModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFragmentInboxComponent(fragmentInboxModule, appComponent);
    }
  }

  /**
   * Unlike the memoized providers, this adapter calls appComponent.joinedChannelsRepo() on every
   * get(), returning whatever AppComponent gives each time and failing with a NullPointerException
   * on null.
   */
  private static class lanritec_dependencyinjection_appcomponent_AppComponent_joinedChannelsRepo implements Provider<JoinedChannelsRepo> {
    private final AppComponent appComponent;

    lanritec_dependencyinjection_appcomponent_AppComponent_joinedChannelsRepo(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public JoinedChannelsRepo get() {
      return Preconditions.checkNotNull(appComponent.joinedChannelsRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class lanritec_dependencyinjection_appcomponent_AppComponent_tabSwitchingService implements Provider<AppTabSwitchingService> {
    private final AppComponent appComponent;

    lanritec_dependencyinjection_appcomponent_AppComponent_tabSwitchingService(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppTabSwitchingService get() {
      return Preconditions.checkNotNull(appComponent.tabSwitchingService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class lanritec_dependencyinjection_appcomponent_AppComponent_navigationService implements Provider<AppNavigationService> {
    private final AppComponent appComponent;

    lanritec_dependencyinjection_appcomponent_AppComponent_navigationService(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppNavigationService get() {
      return Preconditions.checkNotNull(appComponent.navigationService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
