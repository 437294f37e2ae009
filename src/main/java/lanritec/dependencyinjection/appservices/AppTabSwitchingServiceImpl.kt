/*
 * Passes tab switches from switchTab to the current subscribers through one shared subject.
 */
package lanritec.dependencyinjection.appservices

import lanritec.ui.fragments.main.Tab
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

internal class AppTabSwitchingServiceImpl : AppTabSwitchingService {

    /**
     * A PublishSubject replays nothing, so a subscriber sees only the switches made after it
     * subscribed.
     */
    private val switches: PublishSubject<Tab> = PublishSubject.create()

    override fun subscribeToSwitches(onNext: (Tab) -> Unit): Disposable =
            switches.subscribe { onNext(it) }

    override fun switchTab(newTab: Tab) {
        // This is delivered right away, on the caller's thread, to every current subscriber.
        switches.onNext(newTab)
    }
}
