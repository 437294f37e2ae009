/*
 * Declares the conversation screen's Dagger component, which injects the fragment and both of its
 * adapters. It draws app-wide bindings from AppComponent and exposes one shared instance.
 */
package lanritec.ui.fragments.convo.dagger

import dagger.Component

import lanritec.dependencyinjection.appcomponent.AppComponent
import lanritec.dependencyinjection.appcomponent.appComponent
import lanritec.ui.fragments.convo.FragmentConvo
import lanritec.ui.fragments.convo.adapter.ConvoAdapter
import lanritec.ui.fragments.convo.menuadapter.DiscoveryAdapter

@FragmentConvoScope
@Component(
    dependencies = [AppComponent::class],
    modules = [FragmentConvoModule::class, ConvoAdapterModule::class]
)
interface FragmentConvoComponent {

    fun inject(fragmentConvo: FragmentConvo)
    fun inject(adapter: ConvoAdapter)
    fun inject(adapter: DiscoveryAdapter)
}

/**
 * Built on first read and reused afterwards, so scoped bindings live as long as the process.
 * appComponent must already be readable at that first access.
 */
val fragmentConvoComponent: FragmentConvoComponent by lazy {
    DaggerFragmentConvoComponent
        .builder()
        .appComponent(appComponent)
        .build()
}
