/*
 * Provides an IncomingMessagesRepo that combines two DAOs, one for message statuses and one for
 * messages, with the app's schedulers service. Every get() resolves all three providers and
 * forwards the instances to the module's provideIncomingMessagesRepo method in the order status
 * DAO, messages DAO, schedulers. A null repository from the module ends in a NullPointerException
 * here rather than an injected null.
 */
package lanritec.dependencyinjection.appmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lanritec.dependencyinjection.appservices.AppSchedulersService;
import lanritec.model.repository.incomingmessages.IncomingMessagesRepo;
import lanritec.model.room.daos.MessageStatusDao;
import lanritec.model.room.daos.MessagesDao;

import javax.inject.Provider;

public final class AppRepositoriesModule_ProvideIncomingMessagesRepoFactory implements Factory<IncomingMessagesRepo> {
  private final AppRepositoriesModule module;

  private final Provider<MessageStatusDao> messageStatusDaoProvider;

  private final Provider<MessagesDao> messagesDaoProvider;

  /**
   * Supplies the schedulers service the repository is built with; it is resolved fresh on each
   * get().
   */
  private final Provider<AppSchedulersService> schedulersServiceProvider;

  public AppRepositoriesModule_ProvideIncomingMessagesRepoFactory(AppRepositoriesModule module,
      Provider<MessageStatusDao> messageStatusDaoProvider,
      Provider<MessagesDao> messagesDaoProvider,
      Provider<AppSchedulersService> schedulersServiceProvider) {
    this.module = module;
    this.messageStatusDaoProvider = messageStatusDaoProvider;
    this.messagesDaoProvider = messagesDaoProvider;
    this.schedulersServiceProvider = schedulersServiceProvider;
  }

  @Override
  public IncomingMessagesRepo get() {
    return provideIncomingMessagesRepo(module, messageStatusDaoProvider.get(), messagesDaoProvider.get(), schedulersServiceProvider.get());
  }

  public static AppRepositoriesModule_ProvideIncomingMessagesRepoFactory create(
      AppRepositoriesModule module, Provider<MessageStatusDao> messageStatusDaoProvider,
      Provider<MessagesDao> messagesDaoProvider,
      Provider<AppSchedulersService> schedulersServiceProvider) {
    return new AppRepositoriesModule_ProvideIncomingMessagesRepoFactory(module, messageStatusDaoProvider, messagesDaoProvider, schedulersServiceProvider);
  }

  /**
   * Static form of get() for callers that already hold all three dependencies; the module argument
   * must be non-null, or the call itself throws.
   */
  public static IncomingMessagesRepo provideIncomingMessagesRepo(AppRepositoriesModule module,
      MessageStatusDao messageStatusDao, MessagesDao messagesDao,
      AppSchedulersService schedulersService) {
    return Preconditions.checkNotNull(module.provideIncomingMessagesRepo(messageStatusDao, messagesDao, schedulersService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
