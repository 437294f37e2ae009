/*
 * Welcome screen of onboarding: it inflates fragment_welcome and sends its single Next tap to the
 * presenter, which decides what follows. It has no onResume or onPause hooks, so the presenter is
 * never handed this view.
 */
package chat.inconvo.messenger.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import chat.inconvo.messenger.R
import chat.inconvo.messenger.contracts.WelcomeContracts
import chat.inconvo.messenger.di.appComponent
import javax.inject.Inject

class OnboardingWelcomeFragment : Fragment(), WelcomeContracts.View {

    @Inject
    internal lateinit var presenter: WelcomeContracts.Presenter

    init {
        // Injection runs in the constructor, so presenter is set before onViewCreated wires the
        // button.
        appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_welcome, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.welcome_next).setOnClickListener { presenter.onNextTapped() }
    }
}
