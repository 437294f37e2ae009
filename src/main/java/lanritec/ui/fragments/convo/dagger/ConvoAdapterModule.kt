/*
 * Dagger module that supplies the conversation adapter's presenter and interactor. Both bindings
 * carry FragmentConvoScope, so one FragmentConvoComponent builds each once and hands the same
 * object to every class it injects. The repositories and services they take come from
 * AppComponent, which FragmentConvoComponent lists as a dependency.
 */
package lanritec.ui.fragments.convo.dagger

import dagger.Module
import dagger.Provides

import lanritec.dependencyinjection.appservices.AppIntentService
import lanritec.dependencyinjection.appservices.AppSchedulersService
import lanritec.dependencyinjection.appservices.AppViewCalculationService
import lanritec.model.repository.channels.FetchChannelsRepo
import lanritec.model.repository.messages.MessagesRepo
import lanritec.ui.fragments.convo.adapter.interactor.ConvoAdapterInteractor
import lanritec.ui.fragments.convo.adapter.interactor.ConvoAdapterInteractorImpl
import lanritec.ui.fragments.convo.adapter.presenter.ConvoAdapterPresenter
import lanritec.ui.fragments.convo.adapter.presenter.ConvoAdapterPresenterImpl

@Module
internal class ConvoAdapterModule {

    @Provides
    @FragmentConvoScope
    fun providePresenter(
        messagesRepo: MessagesRepo,
        schedulersService: AppSchedulersService,
        viewCalculationService: AppViewCalculationService,
        channelsRepo: FetchChannelsRepo
    ): ConvoAdapterPresenter {
        // The constructor takes channelsRepo second and schedulersService last, unlike this
        // method's parameter order. Dagger fills parameters by type, so only this call must match
        // the constructor.
        return ConvoAdapterPresenterImpl(
            messagesRepo,
            channelsRepo,
            viewCalculationService,
            schedulersService
        )
    }

    @Provides
    @FragmentConvoScope
    fun provideInteractor(
        messagesRepo: MessagesRepo,
        schedulersService: AppSchedulersService,
        shareService: AppIntentService
    ): ConvoAdapterInteractor {
        // The AppIntentService arrives here as shareService and is passed to the interactor as its
        // third argument.
        return ConvoAdapterInteractorImpl(messagesRepo, schedulersService, shareService)
    }
}
