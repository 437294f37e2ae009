/*
 * Wires a NetworkStatusReceiver with its interactor using Dagger. The Builder collects an optional
 * NetworkStatusReceiverModule and a required AppComponent. The component's initialize turns the
 * AppComponent's network live data into a provider and wraps the module's interactor factory in
 * DoubleCheck. Each inject call then writes that cached interactor into the receiver through
 * NetworkStatusReceiver_MembersInjector.
 */
package lanritec.receivers.networkstatus.dagger;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import lanritec.dependencyinjection.appcomponent.AppComponent;
import lanritec.model.globaldata.NetworkConnectionLiveData;
import lanritec.receivers.networkstatus.NetworkStatusReceiver;
import lanritec.receivers.networkstatus.NetworkStatusReceiver_MembersInjector;
import lanritec.receivers.networkstatus.interactor.NetworkStatusReceiverInteractor;

import javax.inject.Provider;

public final class DaggerNetworkStatusReceiverComponent implements NetworkStatusReceiverComponent {
  private Provider<NetworkConnectionLiveData> networkLiveDataProvider;

  private Provider<NetworkStatusReceiverInteractor> provideInteractorProvider;

  private DaggerNetworkStatusReceiverComponent(
      NetworkStatusReceiverModule networkStatusReceiverModuleParam,
      AppComponent appComponentParam) {

    initialize(networkStatusReceiverModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final NetworkStatusReceiverModule networkStatusReceiverModuleParam,
      final AppComponent appComponentParam) {
    // The adapter does not call the AppComponent here; networkLiveData is first read when the
    // interactor is first built during inject.
    this.networkLiveDataProvider = new NetworkLiveDataProvider(appComponentParam);
    // DoubleCheck builds the interactor once, on the first inject, and returns that same instance
    // on every later inject from this component; without it each receiver would get a new
    // interactor.
    this.provideInteractorProvider =
        DoubleCheck.provider(
            NetworkStatusReceiverModule_ProvideInteractorFactory.create(
                networkStatusReceiverModuleParam, networkLiveDataProvider));
  }

  @Override
  public void inject(NetworkStatusReceiver targetParam) {
    injectNetworkStatusReceiver(targetParam);
  }

  private NetworkStatusReceiver injectNetworkStatusReceiver(
      NetworkStatusReceiver networkStatusReceiverParam) {
    NetworkStatusReceiver_MembersInjector.injectInteractor(
        networkStatusReceiverParam, provideInteractorProvider.get());
    return networkStatusReceiverParam;
  }

  private static class NetworkLiveDataProvider implements Provider<NetworkConnectionLiveData> {
    private final AppComponent appComponent;

    NetworkLiveDataProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NetworkConnectionLiveData get() {
      // A null from the AppComponent becomes a NullPointerException with this message, so a
      // missing value fails here instead of inside the interactor.
      return Preconditions.checkNotNull(
          appComponent.networkLiveData(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private NetworkStatusReceiverModule networkStatusReceiverModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder networkStatusReceiverModule(
        NetworkStatusReceiverModule networkStatusReceiverModuleParam) {
      // Null is rejected at once, so passing null cannot fall through to the default module in
      // build.
      this.networkStatusReceiverModule = Preconditions.checkNotNull(networkStatusReceiverModuleParam);
      return this;
    }

    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    /**
     * The module defaults to a new instance from its no-argument constructor, but the AppComponent
     * is required: checkBuilderRequirement throws IllegalStateException when appComponent was
     * never set, before any provider exists.
     */
    public NetworkStatusReceiverComponent build() {
      if (networkStatusReceiverModule == null) {
        this.networkStatusReceiverModule = new NetworkStatusReceiverModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerNetworkStatusReceiverComponent(networkStatusReceiverModule, appComponent);
    }
  }
}
