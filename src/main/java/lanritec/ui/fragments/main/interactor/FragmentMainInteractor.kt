/*
 * Declares the main screen's actions: client registration, opening a conversation and announcing
 * tab changes.
 */
package lanritec.ui.fragments.main.interactor

import io.reactivex.disposables.Disposable

interface FragmentMainInteractor {
    fun registerClient(callback: () -> Unit): Disposable
    fun navigateToConvo(channelCode: String? = null, convoId: String? = null, slug: String? = null)
    fun tabChanged(newTab: String)
}
