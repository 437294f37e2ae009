/*
 * Dagger component that injects MessagesReceivingService, using MessagesReceivingServiceModule
 * plus the bindings AppComponent exposes.
 */
package lanritec.services

import dagger.Component
import lanritec.dependencyinjection.appcomponent.AppComponent
import lanritec.dependencyinjection.appcomponent.appComponent

/**
 * MessagesReceivingService component
 */
@Component(dependencies = [AppComponent::class], modules = [MessagesReceivingServiceModule::class])
@MessagesReceivingServiceScope
interface MessagesReceivingServiceComponent {
    fun inject(service: MessagesReceivingService)
}

/**
 * Built lazily once per process, so repeated injections on every start hand the service the same
 * scoped interactor.
 */
val messagesReceivingServiceComponent by lazy {
    DaggerMessagesReceivingServiceComponent.builder().appComponent(appComponent).build()
}
