/*
 * Shows the verification code screen and forwards all input to the injected presenter. Typed text
 * goes into presenter.otp, taps on next and not-received call the presenter, and the presenter's
 * LiveData drive the next button. The presenter is attached only between onResume and onPause.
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
import androidx.navigation.fragment.navArgs

import chat.inconvo.messenger.R
import chat.inconvo.messenger.contracts.ConfirmContracts
import chat.inconvo.messenger.di.appComponent

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OnboardingConfirmFragment : Fragment(), ConfirmContracts.View {
    @Inject
    internal lateinit var presenter: ConfirmContracts.Presenter

    override val arguments: OnboardingConfirmFragmentArgs by navArgs()

    /**
     * Injection runs at construction, before any lifecycle callback, so appComponent must already
     * be initialised when the fragment is created.
     */
    init {
        appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_confirm, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.enableNextButton.observe(viewLifecycleOwner, {
            // The non-null assertion throws if the presenter ever posts null.
            requireView().findViewById<Button>(R.id.validation_next).isEnabled = it!!
        })

        requireView().findViewById<EditText>(R.id.validation_input).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    // postValue delivers the value asynchronously, so a read made right after a
                    // keystroke may still see the previous code.
                    presenter.otp.postValue(editable.toString())
                }
            })

        requireView().findViewById<Button>(R.id.validation_next).setOnClickListener {
            presenter.onNextTapped()
        }

        requireView().findViewById<Button>(R.id.validation_not_received).setOnClickListener {
            presenter.onNotReceivedTapped()
        }

        // This helper and the observer above both set isEnabled on the same button, so whichever
        // LiveData emits last decides its state.
        setUpLoadingIndicator(
            button = requireView().findViewById(R.id.validation_next),
            indicator = presenter.showLoadingIndicator
        )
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
     * Runs on Dispatchers.Main so callers on any dispatcher can show the dialog, which must be
     * built on the UI thread; requireContext throws if the fragment has been detached by then.
     */
    override suspend fun showFailedToRegisterMessage() = withContext(Dispatchers.Main) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.onboarding_failed_to_create_account)
            .setMessage(R.string.onboarding_please_try_again)
            .create()
            .show()
    }
}
