package lanritec.ui.fragments.channelssettings.dagger

import lanritec.dependencyinjection.appcomponent.appComponent

/**
 * Built on first access and then reused, so every injected fragment shares one scoped interactor.
 */
val fragmentChannelSettingsComponent: FragmentChannelSettingsComponent by lazy {
    DaggerFragmentChannelSettingsComponent
        .builder()
        .appComponent(appComponent)
        .build()

}
