package lanritec.inconvoactivity.dagger

import dagger.Component
import lanritec.dependencyinjection.appcomponent.AppComponent
import lanritec.ui.InconvoActivity

/**
 * Needs AppComponent for bindings such as AppNavigationService, which the module takes.
 */
@Component(
    dependencies = [AppComponent::class],
    modules = [InconvoActivityModule::class]
)

@InconvoActivityScope
interface InconvoActivityComponent {
    fun inject(activity: InconvoActivity )
}
