/*
 * Provides a SubscribeToChannelRepo that brings together the network service, the MqttManager and
 * the JoinedChannelsDao. Each get() resolves the three providers in that order and passes the
 * instances to the module's provideSubscribeToChannelRepo method. The result is null-checked
 * before it is returned.
 */
package lanritec.dependencyinjection.appmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lanritec.model.aws.MqttManager;
import lanritec.model.repository.subscribe.SubscribeToChannelRepo;
import lanritec.model.retrofit.NetworkService;
import lanritec.model.room.daos.JoinedChannelsDao;

import javax.inject.Provider;

public final class AppRepositoriesModule_ProvideSubscribeToChannelRepoFactory implements Factory<SubscribeToChannelRepo> {
  private final AppRepositoriesModule module;

  private final Provider<NetworkService> networkServiceProvider;

  /**
   * Supplies the MqttManager. The same binding type also feeds the messages repository factory,
   * and whether both receive one shared manager depends on how that binding is wired, not on this
   * class.
   */
  private final Provider<MqttManager> mqttManagerProvider;

  private final Provider<JoinedChannelsDao> joinedChannelsDaoProvider;

  public AppRepositoriesModule_ProvideSubscribeToChannelRepoFactory(AppRepositoriesModule module,
      Provider<NetworkService> networkServiceProvider, Provider<MqttManager> mqttManagerProvider,
      Provider<JoinedChannelsDao> joinedChannelsDaoProvider) {
    this.module = module;
    this.networkServiceProvider = networkServiceProvider;
    this.mqttManagerProvider = mqttManagerProvider;
    this.joinedChannelsDaoProvider = joinedChannelsDaoProvider;
  }

  @Override
  public SubscribeToChannelRepo get() {
    // No dependency is cached here; each repository is built from whatever the providers return at
    // the time of the call.
    return provideSubscribeToChannelRepo(module, networkServiceProvider.get(), mqttManagerProvider.get(), joinedChannelsDaoProvider.get());
  }

  public static AppRepositoriesModule_ProvideSubscribeToChannelRepoFactory create(
      AppRepositoriesModule module, Provider<NetworkService> networkServiceProvider,
      Provider<MqttManager> mqttManagerProvider,
      Provider<JoinedChannelsDao> joinedChannelsDaoProvider) {
    return new AppRepositoriesModule_ProvideSubscribeToChannelRepoFactory(module, networkServiceProvider, mqttManagerProvider, joinedChannelsDaoProvider);
  }

  /**
   * Static counterpart of get() for ready instances; it throws NullPointerException on a null
   * module result.
   */
  public static SubscribeToChannelRepo provideSubscribeToChannelRepo(
      AppRepositoriesModule module, NetworkService networkService, MqttManager mqttManager,
      JoinedChannelsDao joinedChannelsDao) {
    return Preconditions.checkNotNull(module.provideSubscribeToChannelRepo(networkService, mqttManager, joinedChannelsDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
