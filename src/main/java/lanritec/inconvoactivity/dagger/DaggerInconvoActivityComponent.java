/*
 * Builds the injector for InconvoActivity. The Builder collects a required AppComponent and an
 * optional InconvoActivityModule, the constructor wires providers in initialize, and inject()
 * fills the activity's interactor field. The navigation service is read from the parent
 * AppComponent through a small adapter provider and fed into the module's interactor factory. The
 * result is wrapped in DoubleCheck, so all injections through one component instance share the
 * same interactor.
 */
package lanritec.inconvoactivity.dagger;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import lanritec.dependencyinjection.appcomponent.AppComponent;
import lanritec.dependencyinjection.appservices.AppNavigationService;
import lanritec.inconvoactivity.interactor.InconvoActivityInteractor;
import lanritec.ui.InconvoActivity;
import lanritec.ui.InconvoActivity_MembersInjector;

import javax.inject.Provider;

public final class DaggerInconvoActivityComponent implements InconvoActivityComponent {
  /**
   * Adapter over the parent component's navigationService(); it is assigned once in initialize and
   * only read afterwards.
   */
  private Provider<AppNavigationService> navigationServiceProvider;

  private Provider<InconvoActivityInteractor> provideInteractorProvider;

  private DaggerInconvoActivityComponent(InconvoActivityModule inconvoActivityModuleParam,
      AppComponent appComponentParam) {

    initialize(inconvoActivityModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }


  private void initialize(final InconvoActivityModule inconvoActivityModuleParam,
      final AppComponent appComponentParam) {
    this.navigationServiceProvider = new NavigationServiceProvider(appComponentParam);
    // DoubleCheck memoizes the first interactor created, so repeated inject calls on this
    // component reuse one instance. Without it, each injection would call the module method again.
    this.provideInteractorProvider = DoubleCheck.provider(
        InconvoActivityModule_ProvideInteractorFactory.create(
            inconvoActivityModuleParam, navigationServiceProvider));
  }


  @Override
  public void inject(InconvoActivity inconvoActivity) {
    injectInconvoActivity(inconvoActivity);
  }

  private InconvoActivity injectInconvoActivity(InconvoActivity instance) {
    InconvoActivity_MembersInjector.injectInteractor(instance, provideInteractorProvider.get());
    return instance;
  }

  public static final class Builder {
    private InconvoActivityModule inconvoActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder inconvoActivityModule(InconvoActivityModule inconvoActivityModule) {
      this.inconvoActivityModule = Preconditions.checkNotNull(inconvoActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public InconvoActivityComponent build() {
      // A missing module is replaced by a fresh default instance, whereas a missing AppComponent
      // makes build() throw an IllegalStateException on the next line.
      if (inconvoActivityModule == null) {
        this.inconvoActivityModule = new InconvoActivityModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerInconvoActivityComponent(inconvoActivityModule, appComponent);
    }
  }

  private static class NavigationServiceProvider implements Provider<AppNavigationService> {
    private final AppComponent appComponent;

    NavigationServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppNavigationService get() {
      // Throws a NullPointerException if the parent component hands back null for the navigation
      // service.
      return Preconditions.checkNotNull(appComponent.navigationService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
