/*
 * Declares how to publish tab switches and subscribe to them.
 */
package lanritec.dependencyinjection.appservices

import lanritec.ui.fragments.main.Tab
import io.reactivex.disposables.Disposable

internal interface AppTabSwitchingService {

    fun subscribeToSwitches(onNext: (Tab) -> Unit): Disposable

    fun switchTab(newTab: Tab)
}
