package lanritec.ui.fragments.inbox.dagger

import dagger.Component

import lanritec.dependencyinjection.appcomponent.AppComponent
import lanritec.ui.fragments.inbox.FragmentInbox

/**
 * Built on AppComponent, whose exposed bindings this component can use.
 */
@FragmentInboxScope
@Component(dependencies = [AppComponent::class], modules = [FragmentInboxModule::class])
interface FragmentInboxComponent {
    fun inject(fragment: FragmentInbox)
}
