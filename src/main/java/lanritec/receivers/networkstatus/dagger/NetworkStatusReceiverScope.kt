package lanritec.receivers.networkstatus.dagger

import javax.inject.Scope

/**
 * Annotation to be used to mark interactors for NetworkStatusReceiver
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
internal annotation class NetworkStatusReceiverScope
