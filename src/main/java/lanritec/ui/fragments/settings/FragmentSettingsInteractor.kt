/*
 * Declares the settings actions: logout, opening a web page and sending feedback.
 */
package lanritec.ui.fragments.settings

internal interface FragmentSettingsInteractor {
    fun logout()
    fun launchBrowser(url: String)
    fun sendFeedback(androidVersion: String, appVersion: String)
}
