/*
 * Builds the object graph for FragmentSettings, where only the presenter is written into the
 * fragment. Four AppComponent accessors are wrapped as providers. The AWS mobile client, MQTT
 * manager and intent service feed the interactor, and the system service plus that interactor feed
 * the presenter. The interactor and the presenter are each wrapped in DoubleCheck, so one
 * component creates at most one of each and reuses them on every inject. The AppComponent is not
 * stored as a field; it lives only inside the provider classes.
 */
package lanritec.ui.fragments.settings;

import com.amazonaws.mobile.client.AWSMobileClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import lanritec.dependencyinjection.appcomponent.AppComponent;
import lanritec.dependencyinjection.appservices.AppIntentService;
import lanritec.dependencyinjection.appservices.AppSystemService;
import lanritec.model.aws.MqttManager;

import javax.inject.Provider;

public final class DaggerFragmentSettingsComponent implements FragmentSettingsComponent {
  /**
   * Both cached providers belong to this component instance, so a new component from the builder
   * creates its own interactor and presenter.
   */
  private Provider<FragmentSettingsInteractor> provideInteractorProvider;

  private Provider<FragmentSettingsPresenter> providePresenterProvider;

  private Provider<AppSystemService> systemServiceProvider;

  private Provider<AWSMobileClient> awsMobileClientProvider;

  private Provider<MqttManager> mqttManagerProvider;

  private Provider<AppIntentService> intentServiceProvider;

  private DaggerFragmentSettingsComponent(FragmentSettingsModule fragmentSettingsModuleParam, AppComponent appComponentParam) {

    initialize(fragmentSettingsModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

 

  /**
   * Order is required here. The four AppComponent providers must exist before the interactor
   * factory captures them, and the cached interactor provider must exist before the presenter
   * factory captures it.
   */
  private void initialize(final FragmentSettingsModule fragmentSettingsModuleParam, final AppComponent appComponentParam) {
    this.systemServiceProvider = new SystemServiceProvider(appComponentParam);
    this.awsMobileClientProvider = new AwsMobileClientProvider(appComponentParam);
    this.mqttManagerProvider = new MqttManagerProvider(appComponentParam);
    this.intentServiceProvider = new IntentServiceProvider(appComponentParam);
    this.provideInteractorProvider = DoubleCheck.provider(FragmentSettingsModule_ProvideInteractorFactory.create(fragmentSettingsModuleParam, awsMobileClientProvider, mqttManagerProvider, intentServiceProvider));
    // The presenter factory receives the cached interactor provider rather than the raw factory,
    // so the presenter uses the single interactor this component holds.
    this.providePresenterProvider = DoubleCheck.provider(FragmentSettingsModule_ProvidePresenterFactory.create(fragmentSettingsModuleParam, systemServiceProvider, provideInteractorProvider));
  }

  @Override
  public void inject(FragmentSettings fragmentSettings) {
    injectFragmentSettings(fragmentSettings);
  }

  /**
   * The first call triggers the whole chain: the presenter factory resolves the system service,
   * then the interactor, which in turn pulls the AWS client, MQTT manager and intent service.
   * Later calls return the cached presenter without touching any of them.
   */
  private FragmentSettings injectFragmentSettings(FragmentSettings instance) {
    FragmentSettings_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private FragmentSettingsModule fragmentSettingsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A default module is used when none was given, while a missing AppComponent fails with
     * IllegalStateException. Each build yields fresh cached providers.
     */
    public FragmentSettingsComponent build() {
      if (fragmentSettingsModule == null) {
  this.fragmentSettingsModule = new FragmentSettingsModule();
}
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFragmentSettingsComponent(fragmentSettingsModule, appComponent);
    }

    /**
     * Null is rejected immediately with NullPointerException instead of falling back to the
     * default module.
     */
    public Builder fragmentSettingsModule(FragmentSettingsModule fragmentSettingsModule) {
      this.fragmentSettingsModule = Preconditions.checkNotNull(fragmentSettingsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each of the four providers reads from appComponent on every get() with no caching, and turns a
   * null result into NullPointerException.
   */
  private static class SystemServiceProvider implements Provider<AppSystemService> {
    private final AppComponent appComponent;

    SystemServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppSystemService get() {
      return Preconditions.checkNotNull(appComponent.systemService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AwsMobileClientProvider implements Provider<AWSMobileClient> {
    private final AppComponent appComponent;

    AwsMobileClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AWSMobileClient get() {
      return Preconditions.checkNotNull(appComponent.awsMobileClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MqttManagerProvider implements Provider<MqttManager> {
    private final AppComponent appComponent;

    MqttManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MqttManager get() {
      return Preconditions.checkNotNull(appComponent.mqttManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class IntentServiceProvider implements Provider<AppIntentService> {
    private final AppComponent appComponent;

    IntentServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppIntentService get() {
      return Preconditions.checkNotNull(appComponent.intentService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
