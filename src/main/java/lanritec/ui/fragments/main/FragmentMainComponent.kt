/*
 * Declares the Dagger component that injects FragmentMain, built on AppComponent.
 */
package lanritec.ui.fragments.main

import dagger.Component
import lanritec.dependencyinjection.appcomponent.AppComponent
import lanritec.dependencyinjection.appcomponent.appComponent

@Component(
    dependencies = [AppComponent::class],
    modules = [FragmentMainModule::class]
)
@FragmentMainScope
interface FragmentMainComponent {

    fun inject(fragmentMain: FragmentMain)
}

/**
 * Built lazily once per process, so every FragmentMain shares one component.
 */
val fragmentMainComponent: FragmentMainComponent by lazy {
    DaggerFragmentMainComponent.builder()
        .appComponent(appComponent)
        .build()
}
