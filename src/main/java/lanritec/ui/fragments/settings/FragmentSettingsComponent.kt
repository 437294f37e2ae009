/*
 * Dagger component that injects the settings fragment, using bindings from the app component and
 * the settings module.
 */
package lanritec.ui.fragments.settings

import dagger.Component

import lanritec.dependencyinjection.appcomponent.AppComponent

@FragmentSettingsScope
@Component(dependencies = [AppComponent::class], modules = [FragmentSettingsModule::class])
internal interface FragmentSettingsComponent {
    fun inject(fragment: FragmentSettings)
}
