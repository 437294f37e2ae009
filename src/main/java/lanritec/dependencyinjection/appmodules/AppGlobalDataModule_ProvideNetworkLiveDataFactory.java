/*
 * Supplies the NetworkConnectionLiveData by calling AppGlobalDataModule.provideNetworkLiveData.
 * The call happens each time get runs, and nothing is stored between calls.
 */
package lanritec.dependencyinjection.appmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lanritec.model.globaldata.NetworkConnectionLiveData;

public final class AppGlobalDataModule_ProvideNetworkLiveDataFactory implements Factory<NetworkConnectionLiveData> {
  private final AppGlobalDataModule module;

  public AppGlobalDataModule_ProvideNetworkLiveDataFactory(AppGlobalDataModule module) {
    this.module = module;
  }

  @Override
  public NetworkConnectionLiveData get() {
    return provideNetworkLiveData(module);
  }

  public static AppGlobalDataModule_ProvideNetworkLiveDataFactory create(AppGlobalDataModule module) {
    return new AppGlobalDataModule_ProvideNetworkLiveDataFactory(module);
  }

  public static NetworkConnectionLiveData provideNetworkLiveData(AppGlobalDataModule instance) {
    // Rejects a null result with a NullPointerException carrying the message, so observers never
    // receive a null holder.
    return Preconditions.checkNotNull(instance.provideNetworkLiveData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
