/*
 * Builds the settings component once, on first access, on top of the app-wide component.
 */
package lanritec.ui.fragments.settings

import lanritec.dependencyinjection.appcomponent.appComponent

internal val fragmentSettingsComponent: FragmentSettingsComponent by lazy {
    DaggerFragmentSettingsComponent
            .builder()
            .appComponent(appComponent)
            .build()
}
