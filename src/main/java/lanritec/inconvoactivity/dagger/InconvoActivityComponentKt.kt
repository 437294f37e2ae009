@file:JvmName("InconvoActivityComponentKt")

package lanritec.inconvoactivity.dagger

import lanritec.dependencyinjection.appcomponent.appComponent

/**
 * Built on first read, so appComponent must be ready by then; later reads get the same component.
 */
val inconvoActivityComponent: InconvoActivityComponent by lazy {
    DaggerInconvoActivityComponent.builder()
        .appComponent(appComponent)
        .build()
}
