/*
 * Builds a NetworkStatusReceiverInteractor by passing the network live data from its provider to
 * the module's provideInteractor method. The instance get resolves the provider on each call and
 * delegates to the static provideInteractor, which throws a NullPointerException if the module
 * returns null.
 */
package lanritec.receivers.networkstatus.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lanritec.model.globaldata.NetworkConnectionLiveData;
import lanritec.receivers.networkstatus.interactor.NetworkStatusReceiverInteractor;

import javax.inject.Provider;

public final class NetworkStatusReceiverModule_ProvideInteractorFactory
    implements Factory<NetworkStatusReceiverInteractor> {
  private final NetworkStatusReceiverModule module;

  private final Provider<NetworkConnectionLiveData> networkConnectionLiveDataProvider;

  public NetworkStatusReceiverModule_ProvideInteractorFactory(
      NetworkStatusReceiverModule module,
      Provider<NetworkConnectionLiveData> networkConnectionLiveDataProvider) {
    this.module = module;
    this.networkConnectionLiveDataProvider = networkConnectionLiveDataProvider;
  }

  @Override
  public NetworkStatusReceiverInteractor get() {
    // Creates a new interactor on every call; any caching comes from a wrapper such as the
    // DoubleCheck in DaggerNetworkStatusReceiverComponent.
    return provideInteractor(module, networkConnectionLiveDataProvider.get());
  }

  public static NetworkStatusReceiverModule_ProvideInteractorFactory create(
      NetworkStatusReceiverModule module,
      Provider<NetworkConnectionLiveData> networkConnectionLiveDataProvider) {
    return new NetworkStatusReceiverModule_ProvideInteractorFactory(
        module, networkConnectionLiveDataProvider);
  }

  /**
   * Static so that code already holding the live data can build an interactor without a provider.
   */
  public static NetworkStatusReceiverInteractor provideInteractor(
      NetworkStatusReceiverModule instance,
      NetworkConnectionLiveData networkConnectionLiveData) {
    return Preconditions.checkNotNull(
        instance.provideInteractor(networkConnectionLiveData),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
