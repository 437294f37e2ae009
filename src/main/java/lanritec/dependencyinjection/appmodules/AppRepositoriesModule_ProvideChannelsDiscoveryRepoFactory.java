/*
 * Provides the ChannelDiscoveryRepository binding by resolving a NetworkService on each get() and
 * passing it to the module's provideChannelsDiscoveryRepo method. The factory holds no repository
 * of its own, so any reuse of one instance is decided by the module or the provider wiring, not
 * here.
 */
package lanritec.dependencyinjection.appmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lanritec.model.repository.channeldiscovery.ChannelDiscoveryRepository;
import lanritec.model.retrofit.NetworkService;

import javax.inject.Provider;

public final class AppRepositoriesModule_ProvideChannelsDiscoveryRepoFactory implements Factory<ChannelDiscoveryRepository> {
  private final AppRepositoriesModule module;

  private final Provider<NetworkService> networkServiceProvider;

  public AppRepositoriesModule_ProvideChannelsDiscoveryRepoFactory(AppRepositoriesModule module,
      Provider<NetworkService> networkServiceProvider) {
    this.module = module;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public ChannelDiscoveryRepository get() {
    // Each call goes back to the module and so may yield a different repository object unless the
    // module returns a shared one.
    return provideChannelsDiscoveryRepo(module, networkServiceProvider.get());
  }

  public static AppRepositoriesModule_ProvideChannelsDiscoveryRepoFactory create(
      AppRepositoriesModule module, Provider<NetworkService> networkServiceProvider) {
    return new AppRepositoriesModule_ProvideChannelsDiscoveryRepoFactory(module, networkServiceProvider);
  }

  /**
   * Static variant for callers that already hold a NetworkService; it throws NullPointerException
   * if the module returns null.
   */
  public static ChannelDiscoveryRepository provideChannelsDiscoveryRepo(
      AppRepositoriesModule module, NetworkService networkService) {
    return Preconditions.checkNotNull(module.provideChannelsDiscoveryRepo(networkService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
