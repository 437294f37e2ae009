/*
 * Contract for registering a client, observing the registered Client, updating it with an identity
 * id, and registering over the network.
 */
package lanritec.model.repository.reigstration

import lanritec.model.models.Client

import io.reactivex.Observable
import io.reactivex.Single

internal interface RegistrationRepository {
    fun registerClient(): Single<Boolean>
    fun getRegisteredClient():Observable<Client>
    fun updateClient(identityId: String) : Single<Unit>
    fun registerFromNetwork() : Single<String>
}
