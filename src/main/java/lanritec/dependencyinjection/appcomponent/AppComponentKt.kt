@file:JvmName("AppComponentKt")

package lanritec.dependencyinjection.appcomponent

/**
 * Must be assigned before it is first read. Otherwise the access throws
 * UninitializedPropertyAccessException.
 */
internal lateinit var appComponent: AppComponent
