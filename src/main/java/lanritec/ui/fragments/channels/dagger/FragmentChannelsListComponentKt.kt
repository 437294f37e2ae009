@file:JvmName("FragmentChannelsListComponentKt")

package lanritec.ui.fragments.channels.dagger

import lanritec.dependencyinjection.appcomponent.appComponent

/**
 * Built on first use; every fragment injected afterwards shares this one component.
 */
val fragmentChannelsListComponent by lazy {
    DaggerFragmentChannelsListComponent.builder()
            .appComponent(appComponent)
            .build()
}
