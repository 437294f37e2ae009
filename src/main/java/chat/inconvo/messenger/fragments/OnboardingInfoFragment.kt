/*
 * Personal info screen of onboarding. Its text fields and check boxes push each change into the
 * presenter's MutableLiveData. The presenter's showEmail, showSmsOptIn and enableNextButton decide
 * which views are visible and whether Next works, and a Next tap goes back to the presenter. The
 * presenter holds this view only between onResume and onPause.
 */
package chat.inconvo.messenger.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.navArgs
import chat.inconvo.messenger.R
import chat.inconvo.messenger.contracts.InfoContracts
import chat.inconvo.messenger.di.appComponent
import javax.inject.Inject

class OnboardingInfoFragment : Fragment(), InfoContracts.View {

    @Inject
    internal lateinit var presenter: InfoContracts.Presenter

    /**
     * navArgs builds this lazily from the fragment's argument bundle through
     * OnboardingInfoFragmentArgs.fromBundle on first read, so a missing phoneNumber or
     * emailAddress throws then and not when the fragment is created.
     */
    override val arguments: OnboardingInfoFragmentArgs by navArgs()

    init {
        // Injection runs in the constructor, so presenter is set before any lifecycle callback
        // reads it.
        appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindText(R.id.info_first_name, presenter.firstName)
        bindText(R.id.info_email, presenter.emailAddress)
        bindCheck(R.id.info_sms_opt_in, presenter.smsOptIn)
        bindCheck(R.id.info_email_opt_in, presenter.emailOptIn)

        // Tied to viewLifecycleOwner, these observers stop when the view is destroyed, and each
        // change looks its view up again through requireView().
        presenter.showEmail.observe(viewLifecycleOwner, {
            requireView().findViewById<View>(R.id.info_email).visibility = if (it) View.VISIBLE else View.GONE
        })
        presenter.showSmsOptIn.observe(viewLifecycleOwner, {
            requireView().findViewById<View>(R.id.info_sms_opt_in).visibility = if (it) View.VISIBLE else View.GONE
        })
        presenter.enableNextButton.observe(viewLifecycleOwner, {
            requireView().findViewById<Button>(R.id.info_next).isEnabled = it
        })

        requireView().findViewById<Button>(R.id.info_next).setOnClickListener { presenter.onNextTapped() }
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
     * postValue hands the text to the main thread later, so a reader right after typing may still
     * see the old value. When several posts come before delivery, only the last is kept.
     */
    private fun bindText(id: Int, value: MutableLiveData<String>) {
        requireView().findViewById<EditText>(id).addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                value.postValue(s.toString())
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
    }

    private fun bindCheck(id: Int, value: MutableLiveData<Boolean>) {
        requireView().findViewById<CheckBox>(id).setOnCheckedChangeListener { _, checked -> value.postValue(checked) }
    }
}
