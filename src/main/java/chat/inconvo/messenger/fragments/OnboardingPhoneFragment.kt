/*
 * Phone number screen of onboarding. Each edit is posted into presenter.phoneNumber, and Next and
 * the switch-to-email button forward their taps to the presenter. Two LiveData streams,
 * enableNextButton and showLoadingIndicator, both set Next's enabled state, so whichever emitted
 * last decides it. The presenter can call showFailedToRegisterMessage while it is attached,
 * between onResume and onPause.
 */
package chat.inconvo.messenger.fragments

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import chat.inconvo.messenger.R
import chat.inconvo.messenger.contracts.PhoneContracts
import chat.inconvo.messenger.di.appComponent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OnboardingPhoneFragment : Fragment(), PhoneContracts.View {

    @Inject
    internal lateinit var presenter: PhoneContracts.Presenter

    init {
        appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_phone, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.phone_next).setOnClickListener { presenter.onNextTapped() }
        requireView().findViewById<Button>(R.id.phone_switch_to_email).setOnClickListener { presenter.onSwitchToEmailTapped() }

        // The value reaches the presenter through postValue, so it lands on the main thread after
        // this callback returns.
        requireView().findViewById<EditText>(R.id.phone_input).addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                presenter.phoneNumber.postValue(s.toString())
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        presenter.enableNextButton.observe(viewLifecycleOwner, Observer { enabled ->
            requireView().findViewById<Button>(R.id.phone_next).isEnabled = enabled
        })

        setUpLoadingIndicator(requireView().findViewById(R.id.phone_next), presenter.showLoadingIndicator)
    }

    override fun onResume() {
        super.onResume()
        presenter.attach(this)
    }

    override fun onPause() {
        super.onPause()
        presenter.detach()
    }

    /**
     * This suspend call may come from a background coroutine, and switching to Dispatchers.Main
     * keeps the dialog work on the UI thread. requireContext() throws if the fragment is no longer
     * attached by the time this runs.
     */
    override suspend fun showFailedToRegisterMessage() = withContext(Dispatchers.Main) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.onboarding_failed_to_create_account)
            .setMessage(R.string.onboarding_please_try_again)
            .create()
            .show()
    }
}
