/*
 * Supplies the settings screen's interactor and presenter to Dagger, each held once per
 * FragmentSettingsScope; the presenter needs the interactor built here, so asking for the
 * presenter first builds the interactor from the auth client, MQTT manager and intent service.
 */
package lanritec.ui.fragments.settings

import com.amazonaws.mobile.client.AWSMobileClient

import dagger.Module
import dagger.Provides

import lanritec.dependencyinjection.appservices.AppIntentService
import lanritec.dependencyinjection.appservices.AppSystemService
import lanritec.model.aws.MqttManager

@Module
internal class FragmentSettingsModule {

    @Provides
    @FragmentSettingsScope
    fun provideInteractor(
        awsMobileClient: AWSMobileClient,
        mqttManager: MqttManager,
        intentService: AppIntentService
    ): FragmentSettingsInteractor {
        return FragmentSettingsInteractorImpl(awsMobileClient, mqttManager, intentService)
    }

    @Provides
    @FragmentSettingsScope
    fun providePresenter(
        systemService: AppSystemService,
        interactor: FragmentSettingsInteractor
    ): FragmentSettingsPresenter {
        return FragmentSettingsPresenterImpl(systemService, interactor)
    }

}
