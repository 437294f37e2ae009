/*
 * A javax.inject scope annotation, kept at runtime, that ties bindings to one shared component
 * lifetime.
 */
package lanritec.services

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class MessagesReceivingServiceScope
