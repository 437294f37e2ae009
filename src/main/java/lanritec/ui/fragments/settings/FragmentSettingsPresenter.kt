/*
 * Contract between the settings view and its logic: tap handlers that return nothing, plus an
 * observable app version string.
 */
package lanritec.ui.fragments.settings

import androidx.lifecycle.LiveData

interface FragmentSettingsPresenter {
    fun onFacebookTapped()
    fun onInstagramTapped()
    fun onTwitterTapped()
    fun onFeedbackTapped()
    fun onPrivacyPolicyTapped()
    fun onTermsOfServiceTapped()
    fun onLogoutTapped()
    val appVersion: LiveData<String>
}
