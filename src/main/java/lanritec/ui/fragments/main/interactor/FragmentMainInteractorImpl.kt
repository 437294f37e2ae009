/*
 * Carries out main-screen actions by handing each one to a repository or app service. Registration
 * does its work on the io scheduler and reports back on the main thread, while navigation and tab
 * changes pass straight through.
 */
package lanritec.ui.fragments.main.interactor

import lanritec.dependencyinjection.appservices.AppBroadcastService
import lanritec.dependencyinjection.appservices.AppNavigationService
import lanritec.model.repository.reigstration.RegistrationRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

internal class FragmentMainInteractorImpl(
        private val registrationRepository: RegistrationRepository,
        private val navigationService: AppNavigationService,
        private val broadcastService: AppBroadcastService)
    : FragmentMainInteractor {

    /**
     * The callback runs on the main thread for each success emission; an error reaches the empty
     * consumer, so the callback is skipped. Callers dispose the returned subscription.
     */
    override fun registerClient(callback: () -> Unit): Disposable {
        return registrationRepository.registerClient()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer { callback() },
                        Consumer { })
    }

    override fun navigateToConvo(channelCode: String?, convoId: String?, slug: String?) {
        // A deep link gives the slug, a tapped channel its code
        navigationService.navigateToConvo(channelCode = channelCode, slug = slug, convoId = convoId)
    }

    /**
     * The tab name is forwarded unchanged to the broadcast service.
     */
    override fun tabChanged(newTab: String) {
        broadcastService.broadcastTabChanged(newTab)
    }
}
