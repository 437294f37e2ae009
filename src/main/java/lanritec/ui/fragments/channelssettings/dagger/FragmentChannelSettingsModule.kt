/*
 * Supplies the settings screen's interactor by passing the leave and fetch repositories and the
 * scheduler, navigation and alert services, all resolved by the component, into
 * FragmentChannelSettingsInteractorImpl.
 */
package lanritec.ui.fragments.channelssettings.dagger

import dagger.Module
import dagger.Provides

import lanritec.dependencyinjection.appservices.AppAlertsService
import lanritec.dependencyinjection.appservices.AppNavigationService
import lanritec.dependencyinjection.appservices.AppSchedulersService
import lanritec.model.repository.channels.FetchChannelsRepo
import lanritec.model.repository.leavechannel.LeaveChannelRepository
import lanritec.ui.fragments.channelssettings.interactor.FragmentChannelSettingsInteractor
import lanritec.ui.fragments.channelssettings.interactor.FragmentChannelSettingsInteractorImpl

@Module
internal class FragmentChannelSettingsModule {

    /**
     * Scoped, so one component instance always hands out the same interactor, and its channelCode
     * and progress state carry over between injections; fetchChannelsRepo fills the constructor's
     * channelRepo slot by position.
     */
    @FragmentChannelSettingsScope
    @Provides
    fun provideInteractor(
        leaveChannelRepository: LeaveChannelRepository,
        schedulersService: AppSchedulersService,
        navigationService: AppNavigationService,
        fetchChannelsRepo: FetchChannelsRepo,
        alertsService: AppAlertsService
    ): FragmentChannelSettingsInteractor = FragmentChannelSettingsInteractorImpl(
        leaveChannelRepository, schedulersService, navigationService, fetchChannelsRepo, alertsService
    )
}
