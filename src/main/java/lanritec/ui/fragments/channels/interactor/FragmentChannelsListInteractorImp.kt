/*
 * Forwards channel entry to the app navigation service and disposes its subscription container on
 * destroy.
 */
package lanritec.ui.fragments.channels.interactor

import lanritec.dependencyinjection.appservices.AppNavigationService
import io.reactivex.disposables.CompositeDisposable

internal class FragmentChannelsListInteractorImp(private val appNavigationService: AppNavigationService):FragmentChannelsListInteractor {

    val disposable = CompositeDisposable()

    override fun enterChannel(channelCode: String) {
        appNavigationService.navigateToConvo(channelCode)
    }

    override fun destroy() {
        // After disposal, anything later added to the container is disposed at once.
        disposable.dispose()
    }
}
