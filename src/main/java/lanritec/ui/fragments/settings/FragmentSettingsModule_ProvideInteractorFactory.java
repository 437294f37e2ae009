/*
 * Exposes FragmentSettingsModule.provideInteractor as a Dagger Factory. Each get() resolves the
 * AWS mobile client, the MQTT manager and the intent service from their providers, in that order,
 * and passes them to the module method. No result is cached here. The settings component wraps
 * this factory in DoubleCheck, so within one component the module method runs at most once.
 */
package lanritec.ui.fragments.settings;

import com.amazonaws.mobile.client.AWSMobileClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lanritec.dependencyinjection.appservices.AppIntentService;
import lanritec.model.aws.MqttManager;

import javax.inject.Provider;

public final class FragmentSettingsModule_ProvideInteractorFactory implements Factory<FragmentSettingsInteractor> {
  private final FragmentSettingsModule module;

  private final Provider<AWSMobileClient> awsMobileClientProvider;

  private final Provider<MqttManager> mqttManagerProvider;

  private final Provider<AppIntentService> intentServiceProvider;

  public FragmentSettingsModule_ProvideInteractorFactory(FragmentSettingsModule module, Provider<AWSMobileClient> awsMobileClientProvider, Provider<MqttManager> mqttManagerProvider, Provider<AppIntentService> intentServiceProvider) { 
    this.module = module;
    this.awsMobileClientProvider = awsMobileClientProvider;
    this.mqttManagerProvider = mqttManagerProvider;
    this.intentServiceProvider = intentServiceProvider;
  }

  @Override
  public FragmentSettingsInteractor get() {
    // Dependencies are resolved on every call. If one provider throws, the later ones are not
    // asked and the module method is never called.
    return provideInteractor(module, awsMobileClientProvider.get(), mqttManagerProvider.get(), intentServiceProvider.get());
  }

  public static FragmentSettingsModule_ProvideInteractorFactory create(FragmentSettingsModule module, Provider<AWSMobileClient> awsMobileClientProvider, Provider<MqttManager> mqttManagerProvider, Provider<AppIntentService> intentServiceProvider) {
    return new FragmentSettingsModule_ProvideInteractorFactory(module, awsMobileClientProvider, mqttManagerProvider, intentServiceProvider);
  }

  /**
   * Can be used without providers. A null result from the module becomes a NullPointerException
   * with the message below.
   */
  public static FragmentSettingsInteractor provideInteractor(FragmentSettingsModule instance, AWSMobileClient awsMobileClient, MqttManager mqttManager, AppIntentService appIntentService) {
    return Preconditions.checkNotNull(instance.provideInteractor(awsMobileClient, mqttManager, appIntentService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
