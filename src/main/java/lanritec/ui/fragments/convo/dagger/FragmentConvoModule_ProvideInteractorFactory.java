/*
 * Supplies a FragmentConvoInteractor. The constructor only stores the module and nine providers.
 * get() reads each provider once, in parameter order, and passes the values to the static
 * provideInteractor, which calls the module and rejects null. The state and reply-text providers
 * handed in by DaggerFragmentConvoComponent are memoized, so the interactor gets the same live
 * data objects as the fragment presenter, while the repositories and services come from
 * AppComponent adapters. The component also wraps this factory in DoubleCheck, so get() runs once
 * per component there.
 */
package lanritec.ui.fragments.convo.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lanritec.dependencyinjection.appservices.AppIntentService;
import lanritec.dependencyinjection.appservices.AppNavigationService;
import lanritec.dependencyinjection.appservices.AppSchedulersService;
import lanritec.model.repository.channels.FetchChannelsRepo;
import lanritec.model.repository.joinedchannels.JoinedChannelsRepo;
import lanritec.model.repository.messages.MessagesRepo;
import lanritec.model.repository.subscribe.SubscribeToChannelRepo;
import lanritec.ui.fragments.convo.interactor.FragmentConvoInteractor;
import lanritec.ui.fragments.convo.state.FragmentConvoReplyTextLiveData;
import lanritec.ui.fragments.convo.state.FragmentConvoStateLiveData;

import javax.inject.Provider;

public final class FragmentConvoModule_ProvideInteractorFactory implements Factory<FragmentConvoInteractor> {

  private final FragmentConvoModule module;
  /**
   * Memoized by the component; this is the same state object the fragment presenter receives.
   */
  private final Provider<FragmentConvoStateLiveData> stateLiveDataProvider;
  private final Provider<FetchChannelsRepo> channelsRepoProvider;
  private final Provider<AppNavigationService> appNavigationServiceProvider;
  private final Provider<AppSchedulersService> appSchedulersServiceProvider;
  /**
   * Also memoized and shared with the fragment presenter, like the state provider.
   */
  private final Provider<FragmentConvoReplyTextLiveData> replyTextLiveDataProvider;
  private final Provider<MessagesRepo> messagesRepoProvider;
  private final Provider<JoinedChannelsRepo> joinedChannelsRepoProvider;
  private final Provider<SubscribeToChannelRepo> subscribeToChannelRepoProvider;
  /**
   * Holds the AppIntentService provider; the component passes the same intent service adapter here
   * as to the adapter interactor.
   */
  private final Provider<AppIntentService> appShareServiceProvider;

  /**
   * Stores references only. No provider is asked until get(), so a provider that would fail does
   * so at first injection, not at construction.
   */
  public FragmentConvoModule_ProvideInteractorFactory(FragmentConvoModule module,
      Provider<FragmentConvoStateLiveData> stateLiveDataProvider,
      Provider<FetchChannelsRepo> channelsRepoProvider,
      Provider<AppNavigationService> appNavigationServiceProvider,
      Provider<AppSchedulersService> appSchedulersServiceProvider,
      Provider<FragmentConvoReplyTextLiveData> replyTextLiveDataProvider,
      Provider<MessagesRepo> messagesRepoProvider,
      Provider<JoinedChannelsRepo> joinedChannelsRepoProvider,
      Provider<SubscribeToChannelRepo> subscribeToChannelRepoProvider,
      Provider<AppIntentService> appShareServiceProvider) {
    this.module = module;
    this.stateLiveDataProvider = stateLiveDataProvider;
    this.channelsRepoProvider = channelsRepoProvider;
    this.appNavigationServiceProvider = appNavigationServiceProvider;
    this.appSchedulersServiceProvider = appSchedulersServiceProvider;
    this.replyTextLiveDataProvider = replyTextLiveDataProvider;
    this.messagesRepoProvider = messagesRepoProvider;
    this.joinedChannelsRepoProvider = joinedChannelsRepoProvider;
    this.subscribeToChannelRepoProvider = subscribeToChannelRepoProvider;
    this.appShareServiceProvider = appShareServiceProvider;
  }

  @Override
  public FragmentConvoInteractor get() {
    // The nine values must stay in the module method's parameter order; if any provider throws,
    // later providers are not asked and no interactor is built.
    return provideInteractor(module, stateLiveDataProvider.get(), channelsRepoProvider.get(), appNavigationServiceProvider.get(), appSchedulersServiceProvider.get(), replyTextLiveDataProvider.get(), messagesRepoProvider.get(), joinedChannelsRepoProvider.get(), subscribeToChannelRepoProvider.get(), appShareServiceProvider.get());
  }

  /**
   * Static entry the component uses in initialize; it passes the providers in this same order.
   */
  public static FragmentConvoModule_ProvideInteractorFactory create(FragmentConvoModule module,
      Provider<FragmentConvoStateLiveData> stateLiveDataProvider,
      Provider<FetchChannelsRepo> channelsRepoProvider,
      Provider<AppNavigationService> appNavigationServiceProvider,
      Provider<AppSchedulersService> appSchedulersServiceProvider,
      Provider<FragmentConvoReplyTextLiveData> replyTextLiveDataProvider,
      Provider<MessagesRepo> messagesRepoProvider,
      Provider<JoinedChannelsRepo> joinedChannelsRepoProvider,
      Provider<SubscribeToChannelRepo> subscribeToChannelRepoProvider,
      Provider<AppIntentService> appShareServiceProvider) {
    return new FragmentConvoModule_ProvideInteractorFactory(module, stateLiveDataProvider, channelsRepoProvider, appNavigationServiceProvider, appSchedulersServiceProvider, replyTextLiveDataProvider, messagesRepoProvider, joinedChannelsRepoProvider, subscribeToChannelRepoProvider, appShareServiceProvider);
  }

  public static FragmentConvoInteractor provideInteractor(FragmentConvoModule instance,
      FragmentConvoStateLiveData stateLiveData, FetchChannelsRepo channelsRepo,
      AppNavigationService appNavigationService, AppSchedulersService appSchedulersService,
      FragmentConvoReplyTextLiveData replyTextLiveData, MessagesRepo messagesRepo,
      JoinedChannelsRepo joinedChannelsRepo, SubscribeToChannelRepo subscribeToChannelRepo,
      AppIntentService appShareService) {
    // A null from the module becomes a NullPointerException with this message, so FragmentConvo
    // never receives a null interactor through injection.
    return Preconditions.checkNotNull(instance.provideInteractor(stateLiveData, channelsRepo, appNavigationService, appSchedulersService, replyTextLiveData, messagesRepo, joinedChannelsRepo, subscribeToChannelRepo, appShareService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
