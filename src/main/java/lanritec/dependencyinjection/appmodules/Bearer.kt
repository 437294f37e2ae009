/*
 * Qualifier for String bindings; runtime retention keeps it visible to reflection.
 */
package lanritec.dependencyinjection.appmodules

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class Bearer
