/*
 * Shows the email step of onboarding as a passive view whose behaviour lives in an injected
 * EmailContracts.Presenter. Taps on next and switch-to-phone are forwarded to the presenter, and
 * every text change is posted into its emailAddress live data. The presenter's enableNextButton
 * and showLoadingIndicator drive the next button in return. The presenter is attached in onResume
 * and detached in onPause, so it holds this view only while the fragment is resumed.
 * showFailedToRegisterMessage can be called from any coroutine context because it switches to the
 * main thread itself.
 */
package chat.inconvo.messenger.fragments

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import chat.inconvo.messenger.R
import chat.inconvo.messenger.contracts.EmailContracts
import chat.inconvo.messenger.di.appComponent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OnboardingEmailFragment : Fragment(), EmailContracts.View {

    @Inject
    internal lateinit var presenter: EmailContracts.Presenter

    init {
        // Injection runs in the constructor, so the presenter is already set when onViewCreated
        // and onResume use it.
        appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_email, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.email_next).setOnClickListener { presenter.onNextTapped() }
        requireView().findViewById<Button>(R.id.email_switch_to_phone).setOnClickListener { presenter.onSwitchToPhoneTapped() }

        val emailInput = requireView().findViewById<EditText>(R.id.email_input)

        emailInput.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Each edit replaces the whole address in the presenter, and postValue queues the
                // value for the main thread instead of setting it synchronously.
                presenter.emailAddress.postValue(s.toString())
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // requireView call inside the callback runs only while a view exists.
        presenter.enableNextButton.observe(viewLifecycleOwner, Observer { enabled ->
            val nextButton = requireView().findViewById<Button>(R.id.email_next)
            nextButton.isEnabled = enabled
        })

        val nextButton = requireView().findViewById<Button>(R.id.email_next)
        setUpLoadingIndicator(nextButton, presenter.showLoadingIndicator)

        val textView = requireView().findViewById<TextView>(R.id.email_terms)
        // Without LinkMovementMethod, links in the terms text would be drawn but would not respond
        // to taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onResume() {
        super.onResume()
        presenter.attach(this)
    }

    override fun onPause() {
        super.onPause()
        presenter.detach()
    }

    override suspend fun showFailedToRegisterMessage() {
        // Dialogs must be built and shown on the main thread, hence the switch; requireContext
        // throws if the fragment is no longer attached.
        withContext(Dispatchers.Main) {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(R.string.onboarding_failed_to_create_account)
                .setMessage(R.string.onboarding_please_try_again)
            val dialog = builder.create()
            dialog.show()
        }
    }
}
