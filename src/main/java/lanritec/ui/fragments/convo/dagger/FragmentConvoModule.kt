/*
 * Binds the conversation fragment's two LiveData holders, its presenter and its interactor. All
 * four are FragmentConvoScope, so inside one component the presenter and interactor receive the
 * very same state and reply-text LiveData objects. Those shared objects are the link between the
 * two, apart from the repositories they both use. Everything else is taken from AppComponent.
 */
package lanritec.ui.fragments.convo.dagger

import dagger.Module
import dagger.Provides

import lanritec.dependencyinjection.appservices.AppIntentService
import lanritec.dependencyinjection.appservices.AppNavigationService
import lanritec.dependencyinjection.appservices.AppSchedulersService
import lanritec.model.repository.channeldiscovery.ChannelDiscoveryRepository
import lanritec.model.repository.channels.FetchChannelsRepo
import lanritec.model.repository.joinedchannels.JoinedChannelsRepo
import lanritec.model.repository.messages.MessagesRepo
import lanritec.model.repository.subscribe.SubscribeToChannelRepo
import lanritec.ui.fragments.convo.interactor.FragmentConvoInteractor
import lanritec.ui.fragments.convo.interactor.FragmentConvoInteractorImpl
import lanritec.ui.fragments.convo.presenter.FragmentConvoPresenter
import lanritec.ui.fragments.convo.presenter.FragmentConvoPresenterImp
import lanritec.ui.fragments.convo.state.FragmentConvoReplyTextLiveData
import lanritec.ui.fragments.convo.state.FragmentConvoReplyTextLiveDataImpl
import lanritec.ui.fragments.convo.state.FragmentConvoStateLiveData
import lanritec.ui.fragments.convo.state.FragmentConvoStateLiveDataImpl

@Module
internal class FragmentConvoModule {

    /**
     * Scoped, so every consumer in this component observes or changes one screen state object, not
     * separate copies.
     */
    @Provides
    @FragmentConvoScope
    fun provideStateLiveData(): FragmentConvoStateLiveData {
        return FragmentConvoStateLiveDataImpl()
    }

    /**
     * Scoped for the same reason: the presenter and interactor must see the same reply text.
     */
    @Provides
    @FragmentConvoScope
    fun provideReplyTextLiveData(): FragmentConvoReplyTextLiveData {
        return FragmentConvoReplyTextLiveDataImpl()
    }

    @Provides
    @FragmentConvoScope
    fun providePresenter(
        discoveryRepository: ChannelDiscoveryRepository,
        stateLiveData: FragmentConvoStateLiveData,
        schedulersService: AppSchedulersService,
        messagesRepo: MessagesRepo,
        replyTextLiveData: FragmentConvoReplyTextLiveData,
        fetchChannelsRepo: FetchChannelsRepo
    ): FragmentConvoPresenter {
        // Arguments follow the constructor's order, with stateLiveData first and replyTextLiveData
        // last, not this method's parameter order. Reordering either list needs a matching change
        // to the other.
        return FragmentConvoPresenterImp(
            stateLiveData,
            discoveryRepository,
            schedulersService,
            messagesRepo,
            fetchChannelsRepo,
            replyTextLiveData
        )
    }

    @Provides
    @FragmentConvoScope
    fun provideInteractor(
        stateLiveData: FragmentConvoStateLiveData,
        channelsRepo: FetchChannelsRepo,
        appNavigationService: AppNavigationService,
        appSchedulersService: AppSchedulersService,
        replyTextLiveData: FragmentConvoReplyTextLiveData,
        messagesRepo: MessagesRepo,
        joinedChannelsRepo: JoinedChannelsRepo,
        subscribeToChannelRepo: SubscribeToChannelRepo,
        appShareService: AppIntentService
    ): FragmentConvoInteractor {
        // Passes nine collaborators in the constructor's order, starting with joinedChannelsRepo.
        // Both LiveData arguments are the scoped instances shared with the presenter.
        return FragmentConvoInteractorImpl(
            joinedChannelsRepo,
            channelsRepo,
            stateLiveData,
            appNavigationService,
            appSchedulersService,
            replyTextLiveData,
            messagesRepo,
            subscribeToChannelRepo,
            appShareService
        )
    }
}
