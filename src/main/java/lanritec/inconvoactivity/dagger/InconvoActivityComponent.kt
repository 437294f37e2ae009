/*
 * Builds the Dagger graph that injects InconvoActivity, layering InconvoActivityModule over the
 * bindings of AppComponent; the lazy top-level value creates it once, on first access.
 */
package lanritec.inconvoactivity.dagger

import dagger.Component
import lanritec.dependencyinjection.appcomponent.AppComponent
import lanritec.dependencyinjection.appcomponent.appComponent
import lanritec.ui.InconvoActivity

@Component(
    dependencies = [AppComponent::class],
    modules = [InconvoActivityModule::class]
)

@InconvoActivityScope
interface InconvoActivityComponent {
    fun inject(activity: InconvoActivity )
}

val inconvoActivityComponent: InconvoActivityComponent by lazy {
    DaggerInconvoActivityComponent.builder()
        .appComponent(appComponent)
        .build()
}
