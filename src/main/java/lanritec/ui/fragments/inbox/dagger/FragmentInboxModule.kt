/*
 * Tells Dagger how to build the inbox presenter and interactor from the channel repository and
 * from the navigation and tab services supplied by AppComponent. Both are FragmentInboxScope, so
 * one component hands out a single instance of each.
 */
package lanritec.ui.fragments.inbox.dagger

import dagger.Module
import dagger.Provides

import lanritec.dependencyinjection.appservices.AppNavigationService
import lanritec.dependencyinjection.appservices.AppTabSwitchingService
import lanritec.model.repository.joinedchannels.JoinedChannelsRepo
import lanritec.ui.fragments.inbox.interactor.FragmentInboxInteractor
import lanritec.ui.fragments.inbox.interactor.FragmentInboxInteractorImpl
import lanritec.ui.fragments.inbox.presenter.FragmentInboxPresenter
import lanritec.ui.fragments.inbox.presenter.FragmentInboxPresenterImpl

@Module
internal class FragmentInboxModule {

    /**
     * Building the presenter subscribes it to the repository at once, so loading starts here.
     */
    @Provides
    @FragmentInboxScope
    fun providePresenter(joinedChannelsRepo: JoinedChannelsRepo): FragmentInboxPresenter {
        return FragmentInboxPresenterImpl(joinedChannelsRepo)
    }

    @Provides
    @FragmentInboxScope
    fun provideInteractor(
        appNavigationService: AppNavigationService,
        appTabSwitchingService: AppTabSwitchingService
    ): FragmentInboxInteractor {
        return FragmentInboxInteractorImpl(
            appNavigationService,
            appTabSwitchingService
        )
    }
}
