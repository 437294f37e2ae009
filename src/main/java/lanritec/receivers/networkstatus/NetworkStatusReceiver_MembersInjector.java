/*
 * Sets the interactor field of a NetworkStatusReceiver in one of two ways. The Dagger
 * MembersInjector instance pulls a value from its provider on each injectMembers call. The static
 * injectInteractor helper writes a value a component has already resolved.
 */
package lanritec.receivers.networkstatus;

import dagger.MembersInjector;

import lanritec.receivers.networkstatus.interactor.NetworkStatusReceiverInteractor;

import javax.inject.Provider;

public final class NetworkStatusReceiver_MembersInjector implements MembersInjector<NetworkStatusReceiver> {
  private final Provider<NetworkStatusReceiverInteractor> interactorProvider;

  public NetworkStatusReceiver_MembersInjector(
      Provider<NetworkStatusReceiverInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<NetworkStatusReceiver> create(
      Provider<NetworkStatusReceiverInteractor> interactorProvider) {
    return new NetworkStatusReceiver_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(NetworkStatusReceiver instance) {
    // Calls get once per injection, so whether several receivers share one interactor depends only
    // on the provider passed to the constructor.
    injectInteractor(instance, interactorProvider.get());
  }

  public static void injectInteractor(
      NetworkStatusReceiver instance, NetworkStatusReceiverInteractor interactor) {
    instance.interactor = interactor;
  }
}
