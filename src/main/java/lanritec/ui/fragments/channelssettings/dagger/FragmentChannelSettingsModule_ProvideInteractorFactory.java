/*
 * Creates a FragmentChannelSettingsInteractor by resolving five providers and passing the results,
 * with the module, to the module's provideInteractor. No caching happens here: each get() builds a
 * new interactor, and DaggerFragmentChannelSettingsComponent adds reuse by wrapping this factory
 * in DoubleCheck. The static provideInteractor lets a caller that already has the five objects
 * build an interactor without any providers.
 */
package lanritec.ui.fragments.channelssettings.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lanritec.dependencyinjection.appservices.AppAlertsService;
import lanritec.dependencyinjection.appservices.AppNavigationService;
import lanritec.dependencyinjection.appservices.AppSchedulersService;
import lanritec.model.repository.channels.FetchChannelsRepo;
import lanritec.model.repository.leavechannel.LeaveChannelRepository;
import lanritec.ui.fragments.channelssettings.interactor.FragmentChannelSettingsInteractor;

import javax.inject.Provider;

public final class FragmentChannelSettingsModule_ProvideInteractorFactory implements Factory<FragmentChannelSettingsInteractor> {
  private final FragmentChannelSettingsModule module;

  private final Provider<LeaveChannelRepository> leaveChannelRepoProvider;

  private final Provider<AppSchedulersService> schedulersServiceProvider;

  private final Provider<AppNavigationService> navigationServiceProvider;

  private final Provider<FetchChannelsRepo> fetchChannelsRepoProvider;

  private final Provider<AppAlertsService> alertsServiceProvider;

  /**
   * Stores references only and checks nothing, so a null provider is noticed only when get()
   * dereferences it.
   */
  public FragmentChannelSettingsModule_ProvideInteractorFactory(FragmentChannelSettingsModule module, Provider<LeaveChannelRepository> leaveChannelRepoProvider, Provider<AppSchedulersService> schedulersServiceProvider, Provider<AppNavigationService> navigationServiceProvider, Provider<FetchChannelsRepo> fetchChannelsRepoProvider, Provider<AppAlertsService> alertsServiceProvider) {
    this.module = module;
    this.leaveChannelRepoProvider = leaveChannelRepoProvider;
    this.schedulersServiceProvider = schedulersServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.fetchChannelsRepoProvider = fetchChannelsRepoProvider;
    this.alertsServiceProvider = alertsServiceProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers run in the order leave-channel
   * repo, schedulers, navigation, fetch-channels repo, alerts; if one throws, the ones after it
   * are never called.
   */
  @Override
  public FragmentChannelSettingsInteractor get() {
    return provideInteractor(module, leaveChannelRepoProvider.get(), schedulersServiceProvider.get(), navigationServiceProvider.get(), fetchChannelsRepoProvider.get(), alertsServiceProvider.get());
  }

  /**
   * Same as the constructor; nothing is resolved at creation time, so the providers can be
   * wrappers whose sources are not yet usable.
   */
  public static FragmentChannelSettingsModule_ProvideInteractorFactory create(FragmentChannelSettingsModule module, Provider<LeaveChannelRepository> leaveChannelRepoProvider, Provider<AppSchedulersService> schedulersServiceProvider, Provider<AppNavigationService> navigationServiceProvider, Provider<FetchChannelsRepo> fetchChannelsRepoProvider, Provider<AppAlertsService> alertsServiceProvider) {
    return new FragmentChannelSettingsModule_ProvideInteractorFactory(module, leaveChannelRepoProvider, schedulersServiceProvider, navigationServiceProvider, fetchChannelsRepoProvider, alertsServiceProvider);
  }

  /**
   * The module method's result must be non-null: for example, if provideInteractor returns null,
   * this throws NullPointerException with the message below instead of passing null on to the
   * component.
   */
  public static FragmentChannelSettingsInteractor provideInteractor(FragmentChannelSettingsModule instance, LeaveChannelRepository leaveChannelRepo, AppSchedulersService schedulersService, AppNavigationService navigationService, FetchChannelsRepo fetchChannelsRepo, AppAlertsService alertsService) {
    return Preconditions.checkNotNull(instance.provideInteractor(leaveChannelRepo, schedulersService, navigationService, fetchChannelsRepo, alertsService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
