/*
 * Provides the MessagesRepo from ten dependencies: five DAOs, an MqttManager, the schedulers,
 * system and logging services, and a String provider for the JWT. Each get() resolves nine
 * providers to instances but forwards the JWT provider itself. The repository therefore receives a
 * Provider<String> it can query whenever it needs the token, rather than a single string fixed at
 * construction. The module's result passes a null check before it leaves this class.
 */
package lanritec.dependencyinjection.appmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lanritec.dependencyinjection.appservices.AppLoggingService;
import lanritec.dependencyinjection.appservices.AppSchedulersService;
import lanritec.dependencyinjection.appservices.AppSystemService;
import lanritec.model.aws.MqttManager;
import lanritec.model.repository.messages.MessagesRepo;
import lanritec.model.room.daos.ChannelsDao;
import lanritec.model.room.daos.ClientDao;
import lanritec.model.room.daos.JoinedChannelsDao;
import lanritec.model.room.daos.MessageStatusDao;
import lanritec.model.room.daos.MessagesDao;

import javax.inject.Provider;

public final class AppRepositoriesModule_ProvideMessagesRepoFactory implements Factory<MessagesRepo> {
  private final AppRepositoriesModule module;

  private final Provider<MessagesDao> messagesDaoProvider;

  private final Provider<MqttManager> mqttManagerProvider;

  private final Provider<AppSchedulersService> schedulersServiceProvider;

  private final Provider<ClientDao> clientDaoProvider;

  private final Provider<JoinedChannelsDao> joinedChannelsDaoProvider;

  private final Provider<MessageStatusDao> messageStatusDaoProvider;

  private final Provider<ChannelsDao> channelsDaoProvider;

  private final Provider<AppSystemService> appSystemServiceProvider;

  private final Provider<AppLoggingService> loggingServiceProvider;

  /**
   * Kept as a provider and never resolved in this class; the repository decides when, and how
   * often, to read the token string.
   */
  private final Provider<String> jwtProvider;

  /**
   * Stores the module and all ten providers without calling any of them; nothing is resolved until
   * get().
   */
  public AppRepositoriesModule_ProvideMessagesRepoFactory(AppRepositoriesModule module,
      Provider<MessagesDao> messagesDaoProvider, Provider<MqttManager> mqttManagerProvider,
      Provider<AppSchedulersService> schedulersServiceProvider,
      Provider<ClientDao> clientDaoProvider,
      Provider<JoinedChannelsDao> joinedChannelsDaoProvider,
      Provider<MessageStatusDao> messageStatusDaoProvider,
      Provider<ChannelsDao> channelsDaoProvider,
      Provider<AppSystemService> appSystemServiceProvider,
      Provider<AppLoggingService> loggingServiceProvider, Provider<String> jwtProvider) {
    this.module = module;
    this.messagesDaoProvider = messagesDaoProvider;
    this.mqttManagerProvider = mqttManagerProvider;
    this.schedulersServiceProvider = schedulersServiceProvider;
    this.clientDaoProvider = clientDaoProvider;
    this.joinedChannelsDaoProvider = joinedChannelsDaoProvider;
    this.messageStatusDaoProvider = messageStatusDaoProvider;
    this.channelsDaoProvider = channelsDaoProvider;
    this.appSystemServiceProvider = appSystemServiceProvider;
    this.loggingServiceProvider = loggingServiceProvider;
    this.jwtProvider = jwtProvider;
  }

  @Override
  public MessagesRepo get() {
    // Argument order follows provideMessagesRepo's signature: messages DAO, MQTT manager,
    // schedulers, client DAO, joined-channels DAO, status DAO, channels DAO, system service,
    // logging service, then the JWT provider passed unresolved.
    return provideMessagesRepo(module, messagesDaoProvider.get(), mqttManagerProvider.get(), schedulersServiceProvider.get(), clientDaoProvider.get(), joinedChannelsDaoProvider.get(), messageStatusDaoProvider.get(), channelsDaoProvider.get(), appSystemServiceProvider.get(), loggingServiceProvider.get(), jwtProvider);
  }

  /**
   * Static counterpart to the constructor, taking the same eleven arguments in the same order.
   */
  public static AppRepositoriesModule_ProvideMessagesRepoFactory create(
      AppRepositoriesModule module, Provider<MessagesDao> messagesDaoProvider,
      Provider<MqttManager> mqttManagerProvider,
      Provider<AppSchedulersService> schedulersServiceProvider,
      Provider<ClientDao> clientDaoProvider,
      Provider<JoinedChannelsDao> joinedChannelsDaoProvider,
      Provider<MessageStatusDao> messageStatusDaoProvider,
      Provider<ChannelsDao> channelsDaoProvider,
      Provider<AppSystemService> appSystemServiceProvider,
      Provider<AppLoggingService> loggingServiceProvider, Provider<String> jwtProvider) {
    return new AppRepositoriesModule_ProvideMessagesRepoFactory(module, messagesDaoProvider, mqttManagerProvider, schedulersServiceProvider, clientDaoProvider, joinedChannelsDaoProvider, messageStatusDaoProvider, channelsDaoProvider, appSystemServiceProvider, loggingServiceProvider, jwtProvider);
  }

  /**
   * Unlike the other parameters, jwtProvider arrives as a Provider, so callers of this static
   * method must supply a provider, not a token string. A null repository from the module throws
   * NullPointerException.
   */
  public static MessagesRepo provideMessagesRepo(AppRepositoriesModule module,
      MessagesDao messagesDao, MqttManager mqttManager,
      AppSchedulersService schedulersService, ClientDao clientDao,
      JoinedChannelsDao joinedChannelsDao, MessageStatusDao messageStatusDao,
      ChannelsDao channelsDao, AppSystemService appSystemService,
      AppLoggingService loggingService, Provider<String> jwtProvider) {
    return Preconditions.checkNotNull(module.provideMessagesRepo(messagesDao, mqttManager, schedulersService, clientDao, joinedChannelsDao, messageStatusDao, channelsDao, appSystemService, loggingService, jwtProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
