package lanritec.ui.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.inconvo_sdk.R

import lanritec.extensions.onClick

import javax.inject.Inject

internal class FragmentSettings : Fragment() {
    @Inject internal lateinit var presenter: FragmentSettingsPresenter

    /**
     * Injection runs in the constructor, so presenter is set before any lifecycle callback. The
     * first FragmentSettings built also triggers building the component.
     */
    init {
        fragmentSettingsComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // FOLLOW SECTION
        // Follow on Facebook button tapped
        view.findViewById<Button>(R.id.settingsFollowFacebook).onClick(presenter::onFacebookTapped)

        // Follow on Twitter button tapped
        view.findViewById<Button>(R.id.settingsFollowTwitter).onClick(presenter::onTwitterTapped)

        // Follow on Instagram button tapped
        view.findViewById<Button>(R.id.settingsFollowInstagram).onClick(presenter::onInstagramTapped)


        // FEEDBACK SECTION
        // Feedback button tapped
        view.findViewById<Button>(R.id.settingsFeedback).onClick(presenter::onFeedbackTapped)


        // TERMS SECTION
        // Privacy Policy button tapped
        view.findViewById<Button>(R.id.settingsPrivacy).onClick(presenter::onPrivacyPolicyTapped)

        // Terms of Service button tapped
        view.findViewById<Button>(R.id.settingsTerms).onClick(presenter::onTermsOfServiceTapped)


        // LOGOUT SECTION
        // Logout button tapped
        view.findViewById<Button>(R.id.settingsLogout).onClick(presenter::onLogoutTapped)


        // VERSION SECTION
        // App version footer updated
        presenter.appVersion.observe(viewLifecycleOwner, object : Observer<String?> {
            // A null appVersion is passed to the format string unchanged.
            override fun onChanged(appVersion: String?) {
                // The view is still valid here because the observer is tied to viewLifecycleOwner
                // and is removed when the view is destroyed.
                val text = view.findViewById<TextView>(R.id.settingsVersion)
                text.text = getString(R.string.settings_version, appVersion)
            }
        })
    }
}
