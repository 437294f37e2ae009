/*
 * Dagger component that injects the channels list fragment from app-wide services plus its own
 * module.
 */
package lanritec.ui.fragments.channels.dagger

import dagger.Component
import lanritec.dependencyinjection.appcomponent.AppComponent
import lanritec.dependencyinjection.appcomponent.appComponent
import lanritec.ui.fragments.channels.FragmentChannelsList

@Component(dependencies = [AppComponent::class],
        modules = [(FragmentChannelsListModule::class)])
@FragmentChannelsListScope
interface FragmentChannelsListComponent {
    fun inject(fragment: FragmentChannelsList)
}

/**
 * Built once on first access, so every scoped binding is shared by all fragments it injects.
 */
val fragmentChannelsListComponent by lazy {
    DaggerFragmentChannelsListComponent.builder()
            .appComponent(appComponent)
            .build()
}
