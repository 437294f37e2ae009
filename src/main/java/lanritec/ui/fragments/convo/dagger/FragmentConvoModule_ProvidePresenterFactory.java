/*
 * Builds a FragmentConvoPresenter by passing six dependencies to
 * FragmentConvoModule.providePresenter and refusing a null result. The object that create()
 * returns keeps the module and six providers. Each get() pulls one value from every provider and
 * hands them to the static providePresenter, which makes the module call and the null check.
 * Nothing is cached here, so every get() yields whatever a fresh module call returns.
 */
package lanritec.ui.fragments.convo.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lanritec.dependencyinjection.appservices.AppSchedulersService;
import lanritec.model.repository.channeldiscovery.ChannelDiscoveryRepository;
import lanritec.model.repository.channels.FetchChannelsRepo;
import lanritec.model.repository.messages.MessagesRepo;
import lanritec.ui.fragments.convo.presenter.FragmentConvoPresenter;
import lanritec.ui.fragments.convo.state.FragmentConvoReplyTextLiveData;
import lanritec.ui.fragments.convo.state.FragmentConvoStateLiveData;

import javax.inject.Provider;

/**
 * Holds no presenter between calls, so any sharing of the presenter has to come from whatever
 * wraps this factory.
 */
public final class FragmentConvoModule_ProvidePresenterFactory implements Factory<FragmentConvoPresenter> {
  private final FragmentConvoModule module;

  private final Provider<ChannelDiscoveryRepository> discoveryRepositoryProvider;

  private final Provider<FragmentConvoStateLiveData> stateLiveDataProvider;

  private final Provider<AppSchedulersService> schedulersServiceProvider;

  private final Provider<MessagesRepo> messagesRepoProvider;

  private final Provider<FragmentConvoReplyTextLiveData> replyTextLiveDataProvider;

  private final Provider<FetchChannelsRepo> fetchChannelsRepoProvider;

  /**
   * Only stores the providers without calling them, so no dependency is created until get() runs.
   */
  public FragmentConvoModule_ProvidePresenterFactory(FragmentConvoModule module,
      Provider<ChannelDiscoveryRepository> discoveryRepositoryProvider,
      Provider<FragmentConvoStateLiveData> stateLiveDataProvider,
      Provider<AppSchedulersService> schedulersServiceProvider,
      Provider<MessagesRepo> messagesRepoProvider,
      Provider<FragmentConvoReplyTextLiveData> replyTextLiveDataProvider,
      Provider<FetchChannelsRepo> fetchChannelsRepoProvider) {
    this.module = module;
    this.discoveryRepositoryProvider = discoveryRepositoryProvider;
    this.stateLiveDataProvider = stateLiveDataProvider;
    this.schedulersServiceProvider = schedulersServiceProvider;
    this.messagesRepoProvider = messagesRepoProvider;
    this.replyTextLiveDataProvider = replyTextLiveDataProvider;
    this.fetchChannelsRepoProvider = fetchChannelsRepoProvider;
  }

  @Override
  public FragmentConvoPresenter get() {
    // Calls each provider's get() once per call, from the discovery repository through the
    // fetch-channels repo, so a provider that creates new objects hands a new one to each
    // presenter built.
    return providePresenter(module, discoveryRepositoryProvider.get(), stateLiveDataProvider.get(), schedulersServiceProvider.get(), messagesRepoProvider.get(), replyTextLiveDataProvider.get(), fetchChannelsRepoProvider.get());
  }

  public static FragmentConvoModule_ProvidePresenterFactory create(FragmentConvoModule module,
      Provider<ChannelDiscoveryRepository> discoveryRepositoryProvider,
      Provider<FragmentConvoStateLiveData> stateLiveDataProvider,
      Provider<AppSchedulersService> schedulersServiceProvider,
      Provider<MessagesRepo> messagesRepoProvider,
      Provider<FragmentConvoReplyTextLiveData> replyTextLiveDataProvider,
      Provider<FetchChannelsRepo> fetchChannelsRepoProvider) {
    return new FragmentConvoModule_ProvidePresenterFactory(module, discoveryRepositoryProvider, stateLiveDataProvider, schedulersServiceProvider, messagesRepoProvider, replyTextLiveDataProvider, fetchChannelsRepoProvider);
  }

  /**
   * Usable without a factory instance when the caller already holds the six dependencies; if the
   * module method returns null, checkNotNull throws a NullPointerException with the message below
   * instead of passing null on.
   */
  public static FragmentConvoPresenter providePresenter(FragmentConvoModule instance,
      ChannelDiscoveryRepository discoveryRepository,
      FragmentConvoStateLiveData stateLiveData,
      AppSchedulersService schedulersService,
      MessagesRepo messagesRepo,
      FragmentConvoReplyTextLiveData replyTextLiveData,
      FetchChannelsRepo fetchChannelsRepo) {
    return Preconditions.checkNotNull(instance.providePresenter(discoveryRepository, stateLiveData, schedulersService, messagesRepo, replyTextLiveData, fetchChannelsRepo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
