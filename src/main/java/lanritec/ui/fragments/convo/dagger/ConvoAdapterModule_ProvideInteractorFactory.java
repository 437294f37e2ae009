/*
 * Supplies a ConvoAdapterInteractor on request. get() reads the messages repo, schedulers service
 * and intent service from the stored providers and passes them, with the module, to the static
 * provideInteractor, which delegates to the module and refuses a null result. Nothing is cached
 * here: DaggerFragmentConvoComponent wraps this factory in DoubleCheck, so the module method runs
 * once per component.
 */
package lanritec.ui.fragments.convo.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lanritec.dependencyinjection.appservices.AppIntentService;
import lanritec.dependencyinjection.appservices.AppSchedulersService;
import lanritec.model.repository.messages.MessagesRepo;
import lanritec.ui.fragments.convo.adapter.interactor.ConvoAdapterInteractor;

import javax.inject.Provider;

public final class ConvoAdapterModule_ProvideInteractorFactory implements Factory<ConvoAdapterInteractor> {

  private final ConvoAdapterModule module;
  private final Provider<MessagesRepo> messagesRepoProvider;
  private final Provider<AppSchedulersService> schedulersServiceProvider;
  private final Provider<AppIntentService> shareServiceProvider;

  public ConvoAdapterModule_ProvideInteractorFactory(ConvoAdapterModule module,
      Provider<MessagesRepo> messagesRepoProvider,
      Provider<AppSchedulersService> schedulersServiceProvider,
      Provider<AppIntentService> shareServiceProvider) {
    this.module = module;
    this.messagesRepoProvider = messagesRepoProvider;
    this.schedulersServiceProvider = schedulersServiceProvider;
    this.shareServiceProvider = shareServiceProvider;
  }

  @Override
  public ConvoAdapterInteractor get() {
    // Providers are asked in parameter order on each call; if one throws, the later ones are not
    // asked and no interactor is built.
    return provideInteractor(module, messagesRepoProvider.get(), schedulersServiceProvider.get(), shareServiceProvider.get());
  }

  public static ConvoAdapterModule_ProvideInteractorFactory create(ConvoAdapterModule module,
      Provider<MessagesRepo> messagesRepoProvider,
      Provider<AppSchedulersService> schedulersServiceProvider,
      Provider<AppIntentService> shareServiceProvider) {
    return new ConvoAdapterModule_ProvideInteractorFactory(module, messagesRepoProvider, schedulersServiceProvider, shareServiceProvider);
  }

  public static ConvoAdapterInteractor provideInteractor(ConvoAdapterModule instance,
      MessagesRepo messagesRepo, AppSchedulersService schedulersService,
      AppIntentService shareService) {
    // A null from the module becomes a NullPointerException carrying this message, so callers can
    // rely on a non-null interactor.
    return Preconditions.checkNotNull(instance.provideInteractor(messagesRepo, schedulersService, shareService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
