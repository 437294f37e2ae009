/*
 * Builds and holds the object graph for the conversation fragment and its list adapter. Builder
 * collects two modules and a required AppComponent, the private constructor runs initialize once,
 * and the inject methods then fill FragmentConvo and ConvoAdapter fields from the prepared
 * providers. App-wide repositories and services come through small Provider adapters that call
 * AppComponent on every get(). The two live data objects, both interactors and both presenters are
 * wrapped in DoubleCheck, so each is created once per component and then reused. The fragment
 * interactor and presenter therefore share one state object and one reply-text object, while
 * DiscoveryAdapter injection sets nothing.
 */
package lanritec.ui.fragments.convo.dagger;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import lanritec.dependencyinjection.appcomponent.AppComponent;
import lanritec.dependencyinjection.appservices.AppIntentService;
import lanritec.dependencyinjection.appservices.AppNavigationService;
import lanritec.dependencyinjection.appservices.AppSchedulersService;
import lanritec.dependencyinjection.appservices.AppViewCalculationService;
import lanritec.model.repository.channeldiscovery.ChannelDiscoveryRepository;
import lanritec.model.repository.channels.FetchChannelsRepo;
import lanritec.model.repository.joinedchannels.JoinedChannelsRepo;
import lanritec.model.repository.messages.MessagesRepo;
import lanritec.model.repository.subscribe.SubscribeToChannelRepo;
import lanritec.ui.fragments.convo.FragmentConvo;
import lanritec.ui.fragments.convo.FragmentConvo_MembersInjector;
import lanritec.ui.fragments.convo.adapter.ConvoAdapter;
import lanritec.ui.fragments.convo.adapter.ConvoAdapter_MembersInjector;
import lanritec.ui.fragments.convo.adapter.interactor.ConvoAdapterInteractor;
import lanritec.ui.fragments.convo.adapter.presenter.ConvoAdapterPresenter;
import lanritec.ui.fragments.convo.interactor.FragmentConvoInteractor;
import lanritec.ui.fragments.convo.menuadapter.DiscoveryAdapter;
import lanritec.ui.fragments.convo.presenter.FragmentConvoPresenter;
import lanritec.ui.fragments.convo.state.FragmentConvoReplyTextLiveData;
import lanritec.ui.fragments.convo.state.FragmentConvoStateLiveData;

import javax.inject.Provider;

public final class DaggerFragmentConvoComponent implements FragmentConvoComponent {

  /**
   * Memoized through DoubleCheck in initialize; the fields ending in 2 are the ConvoAdapterModule
   * counterparts of these FragmentConvoModule providers.
   */
  private Provider<FragmentConvoInteractor> provideInteractorProvider;

  private Provider<FragmentConvoPresenter> providePresenterProvider;

  private Provider<ConvoAdapterInteractor> provideInteractorProvider2;

  private Provider<ConvoAdapterPresenter> providePresenterProvider2;

  /**
   * Shared by the fragment interactor and presenter: both factories receive this same memoized
   * provider, so they see one state live data object.
   */
  private Provider<FragmentConvoStateLiveData> provideStateLiveDataProvider;

  /**
   * This and the other plain AppComponent adapters below are asked again on every get(); any reuse
   * of their instances is decided by AppComponent.
   */
  private Provider<FetchChannelsRepo> fetchChannelsRepoProvider;

  private Provider<AppNavigationService> navigationServiceProvider;

  private Provider<AppSchedulersService> schedulersServiceProvider;

  private Provider<FragmentConvoReplyTextLiveData> provideReplyTextLiveDataProvider;

  private Provider<MessagesRepo> messagesRepoProvider;

  private Provider<JoinedChannelsRepo> joinedChannelsRepoProvider;

  private Provider<SubscribeToChannelRepo> subscribeRepoProvider;

  private Provider<AppIntentService> intentServiceProvider;

  private Provider<AppViewCalculationService> viewCalculationServiceProvider;

  private Provider<ChannelDiscoveryRepository> channelDiscoveryRepoProvider;

  /**
   * Private, so a component can only be made through Builder.build, which has already supplied
   * both modules and checked the AppComponent.
   */
  private DaggerFragmentConvoComponent(FragmentConvoModule fragmentConvoModuleParam,
      ConvoAdapterModule convoAdapterModuleParam, AppComponent appComponentParam) {

    initialize(fragmentConvoModuleParam, convoAdapterModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory stores the provider references it is given, so every provider
   * must be assigned before the create call that takes it, or the factory would keep a null and
   * fail on its first get(). For example, the fragment interactor factory takes nine providers,
   * all assigned in the lines above it. The discovery repo and view calculation adapters are
   * likewise assigned just before the presenters that use them.
   */
  private void initialize(final FragmentConvoModule fragmentConvoModuleParam,
      final ConvoAdapterModule convoAdapterModuleParam, final AppComponent appComponentParam) {
    // DoubleCheck runs the wrapped factory on the first get() and returns that same object on
    // every later call within this component.
    this.provideStateLiveDataProvider = DoubleCheck.provider(FragmentConvoModule_ProvideStateLiveDataFactory.create(fragmentConvoModuleParam));
    this.fetchChannelsRepoProvider = new FetchChannelsRepoProvider(appComponentParam);
    this.navigationServiceProvider = new NavigationServiceProvider(appComponentParam);
    this.schedulersServiceProvider = new SchedulersServiceProvider(appComponentParam);
    this.provideReplyTextLiveDataProvider = DoubleCheck.provider(FragmentConvoModule_ProvideReplyTextLiveDataFactory.create(fragmentConvoModuleParam));
    this.messagesRepoProvider = new MessagesRepoProvider(appComponentParam);
    this.joinedChannelsRepoProvider = new JoinedChannelsRepoProvider(appComponentParam);
    this.subscribeRepoProvider = new SubscribeRepoProvider(appComponentParam);
    this.intentServiceProvider = new IntentServiceProvider(appComponentParam);
    // Takes the same messages repo, schedulers and intent service adapters as the adapter
    // interactor below. Only this interactor also receives the navigation, joined channels and
    // subscribe providers.
    this.provideInteractorProvider = DoubleCheck.provider(FragmentConvoModule_ProvideInteractorFactory.create(fragmentConvoModuleParam, provideStateLiveDataProvider, fetchChannelsRepoProvider, navigationServiceProvider, schedulersServiceProvider, provideReplyTextLiveDataProvider, messagesRepoProvider, joinedChannelsRepoProvider, subscribeRepoProvider, intentServiceProvider));
    this.channelDiscoveryRepoProvider = new ChannelDiscoveryRepoProvider(appComponentParam);
    this.providePresenterProvider = DoubleCheck.provider(FragmentConvoModule_ProvidePresenterFactory.create(fragmentConvoModuleParam, channelDiscoveryRepoProvider, provideStateLiveDataProvider, schedulersServiceProvider, messagesRepoProvider, provideReplyTextLiveDataProvider, fetchChannelsRepoProvider));
    // The adapter interactor and presenter are memoized per component, so every ConvoAdapter
    // injected by one component shares them.
    this.provideInteractorProvider2 = DoubleCheck.provider(ConvoAdapterModule_ProvideInteractorFactory.create(convoAdapterModuleParam, messagesRepoProvider, schedulersServiceProvider, intentServiceProvider));
    this.viewCalculationServiceProvider = new ViewCalculationServiceProvider(appComponentParam);
    this.providePresenterProvider2 = DoubleCheck.provider(ConvoAdapterModule_ProvidePresenterFactory.create(convoAdapterModuleParam, messagesRepoProvider, schedulersServiceProvider, viewCalculationServiceProvider, fetchChannelsRepoProvider));
  }

  @Override
  public void inject(FragmentConvo fragmentConvoParam) {
    injectFragmentConvo(fragmentConvoParam);
  }

  @Override
  public void inject(ConvoAdapter adapterParam) {
    injectConvoAdapter(adapterParam);
  }

  @Override
  public void inject(DiscoveryAdapter adapterParam) {
    // NO need to inject anything for this
  }

  /**
   * Both values come from memoized providers, so injecting a second FragmentConvo with the same
   * component hands it the same interactor and presenter; inject ignores the returned instance.
   */
  private FragmentConvo injectFragmentConvo(FragmentConvo instance) {
    FragmentConvo_MembersInjector.injectInteractor(instance, provideInteractorProvider.get());
    FragmentConvo_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  /**
   * The first call builds the adapter interactor and presenter; later calls reuse them.
   */
  private ConvoAdapter injectConvoAdapter(ConvoAdapter instance) {
    ConvoAdapter_MembersInjector.injectInteractor(instance, provideInteractorProvider2.get());
    ConvoAdapter_MembersInjector.injectPresenter(instance, providePresenterProvider2.get());
    return instance;
  }

  /**
   * Collects the inputs for one component; the two modules are optional, but the AppComponent is
   * required.
   */
  public static final class Builder {
    private FragmentConvoModule fragmentConvoModule;

    private ConvoAdapterModule convoAdapterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder fragmentConvoModule(FragmentConvoModule fragmentConvoModule) {
      // Passing null throws NullPointerException at once rather than being treated as unset.
      this.fragmentConvoModule = Preconditions.checkNotNull(fragmentConvoModule);
      return this;
    }

    public Builder convoAdapterModule(ConvoAdapterModule convoAdapterModule) {
      this.convoAdapterModule = Preconditions.checkNotNull(convoAdapterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Each build creates a new component with its own DoubleCheck wrappers, so memoized objects do
     * not carry across builds.
     */
    public FragmentConvoComponent build() {
      // Missing modules fall back to their no-argument constructors.
      if (fragmentConvoModule == null) {
        this.fragmentConvoModule = new FragmentConvoModule();
      }
      if (convoAdapterModule == null) {
        this.convoAdapterModule = new ConvoAdapterModule();
      }
      // Throws IllegalStateException when appComponent was never set, since every AppComponent
      // adapter needs it.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFragmentConvoComponent(fragmentConvoModule, convoAdapterModule, appComponent);
    }
  }

  /**
   * Adapts one AppComponent method to Provider: every get() calls appComponent.fetchChannelsRepo()
   * anew and turns a null into a NullPointerException with this message. The other nested
   * providers follow the same pattern, each for its own component method.
   */
  private static class FetchChannelsRepoProvider implements Provider<FetchChannelsRepo> {
    private final AppComponent appComponent;

    FetchChannelsRepoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FetchChannelsRepo get() {
      return Preconditions.checkNotNull(appComponent.fetchChannelsRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class IntentServiceProvider implements Provider<AppIntentService> {
    private final AppComponent appComponent;

    IntentServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppIntentService get() {
      return Preconditions.checkNotNull(appComponent.intentService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class JoinedChannelsRepoProvider implements Provider<JoinedChannelsRepo> {
    private final AppComponent appComponent;

    JoinedChannelsRepoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public JoinedChannelsRepo get() {
      return Preconditions.checkNotNull(appComponent.joinedChannelsRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MessagesRepoProvider implements Provider<MessagesRepo> {
    private final AppComponent appComponent;

    MessagesRepoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MessagesRepo get() {
      return Preconditions.checkNotNull(appComponent.messagesRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NavigationServiceProvider implements Provider<AppNavigationService> {
    private final AppComponent appComponent;

    NavigationServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppNavigationService get() {
      return Preconditions.checkNotNull(appComponent.navigationService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SchedulersServiceProvider implements Provider<AppSchedulersService> {
    private final AppComponent appComponent;

    SchedulersServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppSchedulersService get() {
      return Preconditions.checkNotNull(appComponent.schedulersService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SubscribeRepoProvider implements Provider<SubscribeToChannelRepo> {
    private final AppComponent appComponent;

    SubscribeRepoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SubscribeToChannelRepo get() {
      return Preconditions.checkNotNull(appComponent.subscribeRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the fragment presenter factory.
   */
  private static class ChannelDiscoveryRepoProvider implements Provider<ChannelDiscoveryRepository> {
    private final AppComponent appComponent;

    ChannelDiscoveryRepoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ChannelDiscoveryRepository get() {
      return Preconditions.checkNotNull(appComponent.channelDiscoveryRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the adapter presenter factory; no other object here takes the view calculation
   * service.
   */
  private static class ViewCalculationServiceProvider implements Provider<AppViewCalculationService> {
    private final AppComponent appComponent;

    ViewCalculationServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppViewCalculationService get() {
      return Preconditions.checkNotNull(appComponent.viewCalculationService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
