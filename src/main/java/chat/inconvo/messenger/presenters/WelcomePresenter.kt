/*
 * Forwards the welcome screen's next tap straight to the interactor, which opens phone input.
 */
package chat.inconvo.messenger.presenters

import chat.inconvo.messenger.contracts.WelcomeContracts
import javax.inject.Inject

class WelcomePresenter @Inject constructor(private val interactor: WelcomeContracts.Interactor): WelcomeContracts.Presenter {

    override fun onNextTapped() {
        interactor.goToPhoneInput()
    }
}
