/*
 * Qualifier that keeps the JWT-authenticated client bindings apart from the signed ones.
 */
package chat.inconvo.messenger.network

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Bearer
