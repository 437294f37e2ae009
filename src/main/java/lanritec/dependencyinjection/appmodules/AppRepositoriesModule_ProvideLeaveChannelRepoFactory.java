/*
 * Provides a LeaveChannelRepository assembled from the network service, the schedulers service and
 * an UnsubscribeDao. Each get() resolves those three providers and forwards the instances, in that
 * order, to the module's provideLeaveChannelRepo method. The result is null-checked, so the graph
 * either receives a repository or fails at this point with a NullPointerException.
 */
package lanritec.dependencyinjection.appmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lanritec.dependencyinjection.appservices.AppSchedulersService;
import lanritec.model.repository.leavechannel.LeaveChannelRepository;
import lanritec.model.retrofit.NetworkService;
import lanritec.model.room.daos.UnsubscribeDao;

import javax.inject.Provider;

public final class AppRepositoriesModule_ProvideLeaveChannelRepoFactory implements Factory<LeaveChannelRepository> {
  private final AppRepositoriesModule module;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<AppSchedulersService> schedulersServiceProvider;

  /**
   * Supplies the DAO handed to the repository as its third argument, after the network and
   * schedulers services.
   */
  private final Provider<UnsubscribeDao> unsubscribeDaoProvider;

  public AppRepositoriesModule_ProvideLeaveChannelRepoFactory(AppRepositoriesModule module,
      Provider<NetworkService> networkServiceProvider,
      Provider<AppSchedulersService> schedulersServiceProvider,
      Provider<UnsubscribeDao> unsubscribeDaoProvider) {
    this.module = module;
    this.networkServiceProvider = networkServiceProvider;
    this.schedulersServiceProvider = schedulersServiceProvider;
    this.unsubscribeDaoProvider = unsubscribeDaoProvider;
  }

  @Override
  public LeaveChannelRepository get() {
    return provideLeaveChannelRepo(module, networkServiceProvider.get(), schedulersServiceProvider.get(), unsubscribeDaoProvider.get());
  }

  /**
   * Static creation path equal to calling the constructor; it keeps the argument order module,
   * network, schedulers, DAO.
   */
  public static AppRepositoriesModule_ProvideLeaveChannelRepoFactory create(
      AppRepositoriesModule module, Provider<NetworkService> networkServiceProvider,
      Provider<AppSchedulersService> schedulersServiceProvider,
      Provider<UnsubscribeDao> unsubscribeDaoProvider) {
    return new AppRepositoriesModule_ProvideLeaveChannelRepoFactory(module, networkServiceProvider, schedulersServiceProvider, unsubscribeDaoProvider);
  }

  /**
   * Callable directly with ready instances; it bypasses the providers but keeps the null check.
   */
  public static LeaveChannelRepository provideLeaveChannelRepo(AppRepositoriesModule module,
      NetworkService networkService, AppSchedulersService schedulersService,
      UnsubscribeDao unsubscribeDao) {
    return Preconditions.checkNotNull(module.provideLeaveChannelRepo(networkService, schedulersService, unsubscribeDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
