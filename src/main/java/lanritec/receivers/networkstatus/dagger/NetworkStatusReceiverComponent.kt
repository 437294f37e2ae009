/*
 * Dagger component that injects NetworkStatusReceiver, using NetworkStatusReceiverModule and the
 * bindings AppComponent exposes.
 */
package lanritec.receivers.networkstatus.dagger

import dagger.Component
import lanritec.dependencyinjection.appcomponent.AppComponent
import lanritec.dependencyinjection.appcomponent.appComponent
import lanritec.receivers.networkstatus.NetworkStatusReceiver

@Component(dependencies = [AppComponent::class], modules = [NetworkStatusReceiverModule::class])
@NetworkStatusReceiverScope
internal interface NetworkStatusReceiverComponent {
    fun inject(receiver: NetworkStatusReceiver)
}

/**
 * Built once, on first use, from the shared appComponent, so every receiver it injects gets the
 * same scoped interactor.
 */
internal val networkStatusReceiverComponent by lazy {
    DaggerNetworkStatusReceiverComponent.builder().appComponent(appComponent).build()
}
