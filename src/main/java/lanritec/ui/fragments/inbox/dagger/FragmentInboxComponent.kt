/*
 * Dagger component that injects FragmentInbox from this module plus what AppComponent exposes,
 * such as the repository and app services the module needs.
 */
package lanritec.ui.fragments.inbox.dagger

import dagger.Component

import lanritec.dependencyinjection.appcomponent.AppComponent
import lanritec.dependencyinjection.appcomponent.appComponent
import lanritec.ui.fragments.inbox.FragmentInbox

@FragmentInboxScope
@Component(dependencies = [AppComponent::class], modules = [FragmentInboxModule::class])
interface FragmentInboxComponent {
    fun inject(fragment: FragmentInbox)
}

/**
 * Built once, on first access, so every injected fragment gets the same scoped presenter and
 * interactor.
 */
val fragmentInboxComponent : FragmentInboxComponent by lazy {
    DaggerFragmentInboxComponent.builder()
        .appComponent(appComponent)
        .build()
}
