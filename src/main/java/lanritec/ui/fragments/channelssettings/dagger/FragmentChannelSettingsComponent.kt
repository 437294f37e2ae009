/*
 * Declares the Dagger component that injects FragmentChannelSettings from its module plus bindings
 * exposed by AppComponent, and keeps one lazily built instance.
 */
package lanritec.ui.fragments.channelssettings.dagger

import dagger.Component

import lanritec.dependencyinjection.appcomponent.AppComponent
import lanritec.dependencyinjection.appcomponent.appComponent
import lanritec.ui.fragments.channelssettings.FragmentChannelSettings

@FragmentChannelSettingsScope
@Component(
    modules = [FragmentChannelSettingsModule::class],
    dependencies = [AppComponent::class]
)
interface FragmentChannelSettingsComponent {

    fun inject(fragment: FragmentChannelSettings)
}

/**
 * Built on first access and then reused, so the scoped interactor is a single instance shared by
 * every injected fragment.
 */
val fragmentChannelSettingsComponent: FragmentChannelSettingsComponent by lazy {
    DaggerFragmentChannelSettingsComponent
        .builder()
        .appComponent(appComponent)
        .build()

}
