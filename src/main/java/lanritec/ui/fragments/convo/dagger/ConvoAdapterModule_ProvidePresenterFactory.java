/*
 * Supplies a ConvoAdapterPresenter. get() pulls the messages repo, schedulers service, view
 * calculation service and channels repo from four providers and hands them, with the stored
 * module, to the static providePresenter, which calls the module and turns a null result into a
 * NullPointerException. The factory keeps no instance itself; DaggerFragmentConvoComponent wraps
 * it in DoubleCheck, so the presenter is built once per component and shared by every ConvoAdapter
 * injection, next to the adapter interactor that takes the same messages repo and schedulers
 * providers.
 */
package lanritec.ui.fragments.convo.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lanritec.dependencyinjection.appservices.AppSchedulersService;
import lanritec.dependencyinjection.appservices.AppViewCalculationService;
import lanritec.model.repository.channels.FetchChannelsRepo;
import lanritec.model.repository.messages.MessagesRepo;
import lanritec.ui.fragments.convo.adapter.presenter.ConvoAdapterPresenter;

import javax.inject.Provider;

public final class ConvoAdapterModule_ProvidePresenterFactory implements Factory<ConvoAdapterPresenter> {

  private final ConvoAdapterModule module;
  private final Provider<MessagesRepo> messagesRepoProvider;
  private final Provider<AppSchedulersService> schedulersServiceProvider;
  private final Provider<AppViewCalculationService> viewCalculationServiceProvider;
  private final Provider<FetchChannelsRepo> channelsRepoProvider;

  public ConvoAdapterModule_ProvidePresenterFactory(ConvoAdapterModule module,
      Provider<MessagesRepo> messagesRepoProvider,
      Provider<AppSchedulersService> schedulersServiceProvider,
      Provider<AppViewCalculationService> viewCalculationServiceProvider,
      Provider<FetchChannelsRepo> channelsRepoProvider) {
    this.module = module;
    this.messagesRepoProvider = messagesRepoProvider;
    this.schedulersServiceProvider = schedulersServiceProvider;
    this.viewCalculationServiceProvider = viewCalculationServiceProvider;
    this.channelsRepoProvider = channelsRepoProvider;
  }

  @Override
  public ConvoAdapterPresenter get() {
    // Each call reads all four providers afresh in argument order; the messages repo and
    // schedulers come straight from AppComponent adapters, so whether they repeat an instance is
    // up to AppComponent.
    return providePresenter(module, messagesRepoProvider.get(), schedulersServiceProvider.get(), viewCalculationServiceProvider.get(), channelsRepoProvider.get());
  }

  public static ConvoAdapterModule_ProvidePresenterFactory create(ConvoAdapterModule module,
      Provider<MessagesRepo> messagesRepoProvider,
      Provider<AppSchedulersService> schedulersServiceProvider,
      Provider<AppViewCalculationService> viewCalculationServiceProvider,
      Provider<FetchChannelsRepo> channelsRepoProvider) {
    return new ConvoAdapterModule_ProvidePresenterFactory(module, messagesRepoProvider, schedulersServiceProvider, viewCalculationServiceProvider, channelsRepoProvider);
  }

  public static ConvoAdapterPresenter providePresenter(ConvoAdapterModule instance,
      MessagesRepo messagesRepo, AppSchedulersService schedulersService,
      AppViewCalculationService viewCalculationService, FetchChannelsRepo channelsRepo) {
    // Rejects a null from the module with this message instead of handing null to an injected
    // field.
    return Preconditions.checkNotNull(instance.providePresenter(messagesRepo, schedulersService, viewCalculationService, channelsRepo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
