/*
 * Qualifier selecting the JWT String binding, as MessagesRepo's Provider injection does.
 */
package lanritec.dependencyinjection.appmodules

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class Jwt
