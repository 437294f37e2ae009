/*
 * Turns settings-screen taps into interactor calls that open fixed web pages, send feedback with
 * the system and app versions, or log out, and exposes the app version as LiveData filled once at
 * construction.
 */
package lanritec.ui.fragments.settings

import android.util.Log

import androidx.lifecycle.MutableLiveData

import lanritec.dependencyinjection.appservices.AppSystemService

internal class FragmentSettingsPresenterImpl(
    private val systemService: AppSystemService,
    private val interactor: FragmentSettingsInteractor
) : FragmentSettingsPresenter {

    /**
     * Starts as "unknown", so observers see a placeholder before, or instead of, the real version.
     */
    override val appVersion: MutableLiveData<String> = MutableLiveData("unknown")

    override fun onFacebookTapped() {
        interactor.launchBrowser("https://www.facebook.com/inconvo/")
    }

    override fun onInstagramTapped() {
        interactor.launchBrowser("https://www.instagram.com/getinconvo/")
    }

    override fun onTwitterTapped() {
        interactor.launchBrowser("https://twitter.com/inconvo/")
    }

    override fun onFeedbackTapped() {
        interactor.sendFeedback(systemService.systemVersion, systemService.appVersion)
    }

    override fun onPrivacyPolicyTapped() {
        interactor.launchBrowser("https://www.inconvo.chat/privacy")
    }

    override fun onTermsOfServiceTapped() {
        interactor.launchBrowser("https://www.inconvo.chat/terms")
    }

    override fun onLogoutTapped() {
        interactor.logout()
    }

    /**
     * postValue delivers the value on the main thread later, so the placeholder can still be seen
     * first; if reading the version throws, the error is logged and the placeholder stays.
     */
    init {
        try {
            appVersion.postValue(systemService.appVersion)
        } catch (exception: Exception) {
            Log.e("Settings", "Unable to get app version", exception)
        }
    }
}
