/*
 * Provides a FetchChannelsRepo built from two dependencies, a ChannelsDao and a NetworkService.
 * Both are resolved from their providers on each get() and forwarded to the module's
 * provideFetchChannelsRepo method. The module's result is null-checked before it is handed back to
 * the graph.
 */
package lanritec.dependencyinjection.appmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lanritec.model.repository.channels.FetchChannelsRepo;
import lanritec.model.retrofit.NetworkService;
import lanritec.model.room.daos.ChannelsDao;

import javax.inject.Provider;

public final class AppRepositoriesModule_ProvideFetchChannelsRepoFactory implements Factory<FetchChannelsRepo> {
  private final AppRepositoriesModule module;

  private final Provider<ChannelsDao> channelsDaoProvider;

  private final Provider<NetworkService> networkServiceProvider;

  public AppRepositoriesModule_ProvideFetchChannelsRepoFactory(AppRepositoriesModule module,
      Provider<ChannelsDao> channelsDaoProvider,
      Provider<NetworkService> networkServiceProvider) {
    this.module = module;
    this.channelsDaoProvider = channelsDaoProvider;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public FetchChannelsRepo get() {
    // The DAO is resolved before the network service because Java evaluates arguments left to
    // right; that order matters only if either provider has side effects.
    return provideFetchChannelsRepo(module, channelsDaoProvider.get(), networkServiceProvider.get());
  }

  /**
   * Same wiring as the constructor, for callers that build the factory through a static method.
   */
  public static AppRepositoriesModule_ProvideFetchChannelsRepoFactory create(
      AppRepositoriesModule module, Provider<ChannelsDao> channelsDaoProvider,
      Provider<NetworkService> networkServiceProvider) {
    return new AppRepositoriesModule_ProvideFetchChannelsRepoFactory(module, channelsDaoProvider, networkServiceProvider);
  }

  public static FetchChannelsRepo provideFetchChannelsRepo(AppRepositoriesModule module,
      ChannelsDao channelsDao, NetworkService networkService) {
    return Preconditions.checkNotNull(module.provideFetchChannelsRepo(channelsDao, networkService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
