/*
 * Supplies the MqttConnectionLiveData from AppGlobalDataModule.provideMqttConnectionStateLiveData.
 * The MqttManager factory in this package accepts a Provider of this type as its connection-state
 * input.
 */
package lanritec.dependencyinjection.appmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lanritec.model.globaldata.MqttConnectionLiveData;

public final class AppGlobalDataModule_ProvideMqttConnectionStateLiveDataFactory implements Factory<MqttConnectionLiveData> {
  private final AppGlobalDataModule module;

  public AppGlobalDataModule_ProvideMqttConnectionStateLiveDataFactory(AppGlobalDataModule module) {
    this.module = module;
  }

  @Override
  public MqttConnectionLiveData get() {
    // Calls the module again on every get; whether dependents share one instance depends on what
    // the module returns, not on this class.
    return provideMqttConnectionStateLiveData(module);
  }

  public static AppGlobalDataModule_ProvideMqttConnectionStateLiveDataFactory create(
      AppGlobalDataModule module) {
    return new AppGlobalDataModule_ProvideMqttConnectionStateLiveDataFactory(module);
  }

  public static MqttConnectionLiveData provideMqttConnectionStateLiveData(
      AppGlobalDataModule instance) {
    // A null from the module becomes a NullPointerException with the message.
    return Preconditions.checkNotNull(instance.provideMqttConnectionStateLiveData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
