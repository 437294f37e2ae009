/*
 * Drives a confirmation screen for a six-character code. attach binds the view and recomputes
 * enableNextButton whenever otp changes. onNextTapped sends the code on an IO coroutine to
 * confirmSignUp or confirmLogIn, chosen by the view's arguments. The submitted flag allows one
 * submission at a time and is cleared on failure so the user can retry. attach must come before
 * onNextTapped, because with no view the arguments are null and nothing is sent.
 */
package chat.inconvo.messenger.presenters

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import chat.inconvo.messenger.contracts.ConfirmContracts
import chat.inconvo.messenger.fragments.OnboardingConfirmFragmentArgs
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConfirmPresenter @Inject constructor(private val interactor: ConfirmContracts.Interactor) :
    ConfirmContracts.Presenter {

    private var view: ConfirmContracts.View? = null

    override val otp = MutableLiveData("")

    override val enableNextButton = MutableLiveData(false)

    override val showLoadingIndicator = MutableLiveData(false)

    /**
     * getAndSet in onNextTapped flips this atomically, so rapid repeated taps launch only one
     * coroutine.
     */
    private val submitted = AtomicBoolean(false)

    override fun onNextTapped() {
        val code = otp.value?.trim() ?: ""
        val arguments = view?.arguments
        // All three must hold: " 123456 " trims to length 6 and passes, but a second tap while
        // submitted is still true does nothing.
        if (code.length == 6 && submitted.getAndSet(true).not() && arguments != null) {
            showLoadingIndicator.postValue(true)
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val completed = if (arguments.newAccount) {
                        interactor.confirmSignUp(getUsername(arguments), code)
                    } else {
                        interactor.confirmLogIn(code)
                    }
                    if (completed && arguments.newAccount) {
                        // A confirmed new account moves on to personal details on the main
                        // dispatcher, passing the phone number and email from the arguments.
                        withContext(Dispatchers.Main) { interactor.goToPersonalDetails(arguments.phoneNumber, arguments.emailAddress) }
                    } else if (completed) {
                        interactor.finishOnboarding(arguments.newAccount)
                    } else {
                        view?.showFailedToRegisterMessage()
                        // Reset so the next tap can submit again.
                        submitted.set(false)
                    }
                } catch (e: Exception) {
                    Log.e("ConfirmPresenter", "Error confirming account", e)
                    view?.showFailedToRegisterMessage()
                    submitted.set(false)
                    // After an exception the user is sent back to enter their phone number or
                    // email again.
                    withContext(Dispatchers.Main) { onNotReceivedTapped() }
                } finally {
                    showLoadingIndicator.postValue(false)
                }
            }
        }
    }

    override fun onNotReceivedTapped() {
        val args = view?.arguments
        // An empty email means the phone path was used. A detached view gives null args, the
        // comparison is false, and email input is chosen.
        if (args?.emailAddress == "") {
            interactor.goToPhoneInput()
        } else {
            interactor.goToEmailInput()
        }
    }

    override fun attach(view: ConfirmContracts.View) {
        this.view = view
        // The observer is bound to the view's lifecycle, so it stops delivering once that
        // lifecycle is destroyed.
        otp.observe(view, object : Observer<String> {
            override fun onChanged(otp: String) {
                enableNextButton.postValue(otp.trim().length == 6)
            }
        })
    }

    override fun detach() {
        this.view = null
    }

    private fun getUsername(args: OnboardingConfirmFragmentArgs): String {
        // The email is the sign-up username when present; otherwise the phone number is used.
        return if (args.emailAddress.length > 0) {
            args.emailAddress
        } else {
            args.phoneNumber
        }
    }
}
