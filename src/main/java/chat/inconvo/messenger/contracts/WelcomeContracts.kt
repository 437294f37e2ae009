/*
 * Declares the welcome step, whose only action leads to phone input.
 */
package chat.inconvo.messenger.contracts

object WelcomeContracts {
    interface Presenter {
        fun onNextTapped()
    }

    interface View

    interface Interactor {
        fun goToPhoneInput()
    }
}
