/*
 * Drives the phone-number step: the attached view edits phoneNumber, an observer checks each
 * change with libphonenumber and sets enableNextButton, and tapping next sends the number to the
 * interactor on an IO coroutine before moving on to confirmation. Checking only starts once attach
 * registers the observer. detach clears the view, so a failure that arrives afterwards is logged
 * but not shown.
 */
package chat.inconvo.messenger.presenters

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import chat.inconvo.messenger.contracts.PhoneContracts
import com.google.i18n.phonenumbers.PhoneNumberUtil
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhonePresenter @Inject constructor(private val interactor: PhoneContracts.Interactor): PhoneContracts.Presenter {

    private var view: PhoneContracts.View? = null

    override val phoneNumber = MutableLiveData("")
    override val enableNextButton = MutableLiveData(false)
    override val showLoadingIndicator = MutableLiveData(false)

    override fun onNextTapped() {

        // A null number skips the request entirely, so the loading indicator never appears.
        phoneNumber.value?.let { phone ->

            showLoadingIndicator.postValue(true)

            // signUpOrLogin runs off the main thread, and its Boolean result is passed on to
            // goToConfirmation as isUserNew.
            GlobalScope.launch(Dispatchers.IO) {

                try {

                    val isUserNew = interactor.signUpOrLogin(phone)

                    // Navigation is switched back to the main dispatcher.
                    withContext(Dispatchers.Main) { interactor.goToConfirmation(phone, isUserNew) }

                } catch (ex: Exception) {

                    Log.e("PhonePresenter", "Unable to sign up", ex)

                    view?.showFailedToRegisterMessage()

                } finally {

                    // This runs after both success and failure, so the indicator is always
                    // cleared. postValue is used because this code is on a background thread.
                    showLoadingIndicator.postValue(false)

                }
            }
        }
    }

    override fun onSwitchToEmailTapped() {
        interactor.goToEmailInput()
    }

    override fun attach(view: PhoneContracts.View) {

        this.view = view

        // Observation stops when the view is destroyed.
        phoneNumber.observe(view, object: Observer<String> {

            override fun onChanged(sender: String) {

                try {

                    // "GB" is the region assumed for numbers without an international prefix;
                    // unparseable input throws and disables the button.
                    val parsed = PhoneNumberUtil.getInstance().parse(sender, "GB")

                    // A number that parses but does not fit the region's numbering plan, such as
                    // one that is too short, still leaves the button disabled.
                    enableNextButton.postValue(PhoneNumberUtil.getInstance().isValidNumber(parsed))

                } catch (ex: Exception) {
                    enableNextButton.postValue(false)
                }
            }
        })

    }

    override fun detach() {
        this.view = null
    }
}
