/*
 * Qualifier that keeps the AWS-signed client bindings apart from the bearer ones.
 */
package chat.inconvo.messenger.network

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Signed
