/*
 * Collects the onboarding profile and sends it when Next is tapped. attach reads the navigation
 * arguments to decide whether the email field and the SMS opt-in are shown. The init block derives
 * enableNextButton from four LiveData sources. onNextTapped does nothing without an attached view;
 * otherwise it updates the profile and then finishes onboarding in an IO coroutine.
 */
package chat.inconvo.messenger.presenters

import android.util.Log
import android.util.Patterns
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import chat.inconvo.messenger.contracts.InfoContracts
import chat.inconvo.messenger.fragments.OnboardingInfoFragmentArgs
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class InfoPresenter @Inject constructor(private val interactor: InfoContracts.Interactor) :
    InfoContracts.Presenter {
    override val showEmail = MutableLiveData(false)
    override val showSmsOptIn = MutableLiveData(false)
    override val emailAddress = MutableLiveData("")
    override val firstName = MutableLiveData("")
    override val smsOptIn = MutableLiveData(false)
    override val emailOptIn = MutableLiveData(false)
    override val enableNextButton = MediatorLiveData<Boolean>()

    private var view: InfoContracts.View? = null

    init {
        // Next needs a first name of only letters, spaces and hyphens, plus a valid email, or an
        // empty one when no email is required; e.g. name "Ann" with email "", opt-in on and the
        // field shown leaves Next disabled.
        val observer = {
            var enable = firstName.value?.matches(Regex("^[a-zA-Z -]+$")) == true

            val emailMatches = Patterns.EMAIL_ADDRESS.matcher(emailAddress.value).matches()
            val emailRequired = emailOptIn.value == true && showEmail.value == true
            // An empty email is accepted unless the user opted in to emails with the email field shown
            enable = enable && (emailMatches || !emailRequired && emailAddress.value.isNullOrEmpty())

            enableNextButton.value = enable
        }

        // Each change in a source recomputes the button; smsOptIn is not a source because it does
        // not affect the result.
        enableNextButton.addSource(showEmail) { observer() }
        enableNextButton.addSource(emailAddress) { observer() }
        enableNextButton.addSource(firstName) { observer() }
        enableNextButton.addSource(emailOptIn) { observer() }
    }

    override fun onNextTapped() {
        GlobalScope.launch(Dispatchers.IO) {
            view?.let { view ->
                view.arguments?.let { args ->
                    var email = args.emailAddress
                    // An email passed in the arguments wins; the typed one is used only when none
                    // was passed.
                    if (email.isEmpty()) {
                        email = emailAddress.value ?: ""
                    }

                    try {
                        interactor.updateProfile(
                            args.getUsername(),
                            firstName.value ?: "",
                            email ?: "",
                            smsOptIn.value ?: false,
                            emailOptIn.value ?: false
                        )
                        interactor.finishOnBoarding()
                    } catch (e: Exception) {
                        // The info screen stays, so Next can be tapped again.
                        Log.e("InfoPresenter", "Unable to update the profile", e)
                    }
                }
            }
        }
    }

    override fun attach(view: InfoContracts.View) {
        // The email field shows only when no email arrived in the arguments, and the SMS opt-in
        // only when a phone number did.
        showEmail.postValue(view.arguments.emailAddress.isEmpty())
        showSmsOptIn.postValue(view.arguments.phoneNumber.isNotEmpty())
        this.view = view
    }

    override fun detach() {
        view = null
    }

    private fun OnboardingInfoFragmentArgs.getUsername(): String {
        return if (emailAddress.isNotEmpty()) emailAddress else phoneNumber
    }
}
