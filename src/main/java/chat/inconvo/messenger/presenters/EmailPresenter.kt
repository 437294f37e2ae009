/*
 * Holds the email screen's state and turns a tap on Next into a sign-up or login call. attach
 * stores the view and registers the observer that enables Next, so the button only follows the
 * address after attach. onNextTapped calls the interactor in a background coroutine and navigates
 * on the main thread.
 */
package chat.inconvo.messenger.presenters

import android.util.Log
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import chat.inconvo.messenger.contracts.EmailContracts
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EmailPresenter @Inject constructor(
    private val interactor: EmailContracts.Interactor
) : EmailContracts.Presenter {
    override val emailAddress = MutableLiveData("")
    override val enableNextButton = MutableLiveData(false)
    override val showLoadingIndicator = MutableLiveData(false)

    private var view: EmailContracts.View? = null

    override fun onNextTapped() {
        emailAddress?.value?.let { emailAddress ->
            showLoadingIndicator.postValue(true)
            GlobalScope.launch {
                try {
                    val hasSignedUp: Boolean = interactor.signUpOrLogin(emailAddress)
                    withContext(Dispatchers.Main) { interactor.goToConfirmation(emailAddress, hasSignedUp) }
                } catch (e: Exception) {
                    Log.e("EmailPresenter", "Unable to sign up", e)
                    view?.showFailedToRegisterMessage()
                } finally {
                    // Runs on success and on failure alike; postValue is used because this block
                    // runs off the main thread.
                    showLoadingIndicator.postValue(false)
                }
            }
        }
    }

    override fun onSwitchToPhoneTapped() {
        interactor.goToPhoneInput()
    }

    override fun attach(view: EmailContracts.View) {
        this.view = view

        emailAddress.observe(view, Observer { emailAddress ->
            enableNextButton.postValue(
                emailAddress.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(emailAddress)
                    .matches()
            )
        })
    }

    override fun detach() {
        view = null
    }
}
