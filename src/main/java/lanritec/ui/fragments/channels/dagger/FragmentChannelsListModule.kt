/*
 * Supplies the channels list screen's live data, presenter and interactor. The presenter receives
 * the same live data instance this module provides. The repository and navigation service are not
 * provided here, so they must come from the app component.
 */
package lanritec.ui.fragments.channels.dagger

import dagger.Module
import dagger.Provides
import lanritec.dependencyinjection.appservices.AppNavigationService
import lanritec.model.repository.channels.FetchChannelsRepo
import lanritec.ui.fragments.channels.interactor.FragmentChannelsListInteractor
import lanritec.ui.fragments.channels.interactor.FragmentChannelsListInteractorImp
import lanritec.ui.fragments.channels.livedata.ChannelsListLiveData
import lanritec.ui.fragments.channels.presenter.FragmentChannelsListPresenter
import lanritec.ui.fragments.channels.presenter.FragmentChannelsListPresenterImpl

@Module
internal class FragmentChannelsListModule {

    /**
     * This binding is scoped, so the presenter and any other injection point in one component
     * share this instance.
     */
    @FragmentChannelsListScope
    @Provides
    fun provideChannelsLiveData(): ChannelsListLiveData {
        return ChannelsListLiveData()
    }

    @FragmentChannelsListScope
    @Provides
    fun providePresenter(channelsListLiveData: ChannelsListLiveData,
                         channelsRepo:FetchChannelsRepo): FragmentChannelsListPresenter {
        return FragmentChannelsListPresenterImpl(channelsRepo, channelsListLiveData)
    }

    /**
     * Navigation goes through the app service, and the interactor holds no channel data itself.
     */
    @FragmentChannelsListScope
    @Provides
    fun provideInteractor(navigationService: AppNavigationService): FragmentChannelsListInteractor {
        return FragmentChannelsListInteractorImp(navigationService)
    }
}
