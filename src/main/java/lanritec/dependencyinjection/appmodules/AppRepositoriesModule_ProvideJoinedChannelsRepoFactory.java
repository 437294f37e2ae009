/*
 * Provides a JoinedChannelsRepo from four dependencies: a channels DAO, a joined-channels DAO, the
 * network service and the logging service. On each get() the four providers are resolved in that
 * order, and their results are passed positionally to the module's provideJoinedChannelsRepo
 * method. Its non-null return becomes the binding's value.
 */
package lanritec.dependencyinjection.appmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lanritec.dependencyinjection.appservices.AppLoggingService;
import lanritec.model.repository.joinedchannels.JoinedChannelsRepo;
import lanritec.model.retrofit.NetworkService;
import lanritec.model.room.daos.ChannelsDao;
import lanritec.model.room.daos.JoinedChannelsDao;

import javax.inject.Provider;

/**
 * Holds only the module and the providers, so one factory can serve many get() calls. Each call
 * produces whatever the module returns for the current dependency instances.
 */
public final class AppRepositoriesModule_ProvideJoinedChannelsRepoFactory implements Factory<JoinedChannelsRepo> {
  private final AppRepositoriesModule module;

  private final Provider<ChannelsDao> channelsDaoProvider;

  private final Provider<JoinedChannelsDao> joinedChannelsDaoProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<AppLoggingService> loggingServiceProvider;

  public AppRepositoriesModule_ProvideJoinedChannelsRepoFactory(AppRepositoriesModule module,
      Provider<ChannelsDao> channelsDaoProvider,
      Provider<JoinedChannelsDao> joinedChannelsDaoProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<AppLoggingService> loggingServiceProvider) {
    this.module = module;
    this.channelsDaoProvider = channelsDaoProvider;
    this.joinedChannelsDaoProvider = joinedChannelsDaoProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.loggingServiceProvider = loggingServiceProvider;
  }

  @Override
  public JoinedChannelsRepo get() {
    // No dependency is cached between calls, so a change in what a provider returns shows up in
    // the next repository built.
    return provideJoinedChannelsRepo(module, channelsDaoProvider.get(), joinedChannelsDaoProvider.get(), networkServiceProvider.get(), loggingServiceProvider.get());
  }

  public static AppRepositoriesModule_ProvideJoinedChannelsRepoFactory create(
      AppRepositoriesModule module, Provider<ChannelsDao> channelsDaoProvider,
      Provider<JoinedChannelsDao> joinedChannelsDaoProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<AppLoggingService> loggingServiceProvider) {
    return new AppRepositoriesModule_ProvideJoinedChannelsRepoFactory(module, channelsDaoProvider, joinedChannelsDaoProvider, networkServiceProvider, loggingServiceProvider);
  }

  /**
   * Throws NullPointerException with the message below if the module's method returns null.
   */
  public static JoinedChannelsRepo provideJoinedChannelsRepo(AppRepositoriesModule module,
      ChannelsDao channelsDao, JoinedChannelsDao joinedChannelsDao,
      NetworkService networkService, AppLoggingService loggingService) {
    return Preconditions.checkNotNull(module.provideJoinedChannelsRepo(channelsDao, joinedChannelsDao, networkService, loggingService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
