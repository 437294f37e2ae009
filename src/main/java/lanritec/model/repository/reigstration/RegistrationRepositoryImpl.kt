/*
 * Registers this device with the backend and keeps the resulting client in the local database. The
 * device's IDFA is read lazily and sent to the network service, and the returned client id and
 * subscribe topic are saved through ClientDao. registerClient skips the network when a client is
 * already stored, and getRegisteredClient reads from the DAO stream rather than the network.
 */
package lanritec.model.repository.reigstration

import lanritec.dependencyinjection.appservices.AppSystemService
import lanritec.model.models.Client
import lanritec.model.retrofit.NetworkService
import lanritec.model.room.daos.ClientDao

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

internal class RegistrationRepositoryImpl(
    private val networkService: NetworkService,
    private val clientDao: ClientDao,
    private val appSystemService: AppSystemService
) :
    RegistrationRepository {

    /**
     * Wrapped in fromCallable so the IDFA is read only on subscription, on whichever scheduler
     * subscribeOn selects.
     */
    private fun idfa(): Single<String> {
        return Single.fromCallable { appSystemService.IDFA }
    }

    override fun registerFromNetwork(): Single<String> {
        return idfa().subscribeOn(Schedulers.io()).flatMap { idfaItem ->
            networkService.registerClient(idfa = idfaItem).subscribeOn(Schedulers.io())
                .flatMap { registerResponse ->
                    clientDao.saveClient(
                        clientId = registerResponse.clientId,
                        subscribeTopic = registerResponse.subscribeTopic
                    )
                    // The client id is emitted only after saveClient has been called with it.
                    Single.just(registerResponse.clientId)
                }
        }
    }

    override fun registerClient(): Single<Boolean> {
        // This lookup runs synchronously when registerClient is called, not when the returned
        // Single is subscribed, so the calling thread does the DAO read.
        val storedClient = clientDao.getClients()?.firstOrNull()
        return if (storedClient != null) {
            Single.just(true)
        } else {
            registerFromNetwork().map { true }
        }
    }

    override fun getRegisteredClient(): Observable<Client> {
        return clientDao.getClientStream().flatMap { clients ->
            Observable.just( clients.firstOrNull()?.let {
                Client(clientId = it.clientId, subscribeTopic = it.subscribeTopic)
            } ?: Client(clientId = "", subscribeTopic = "") )
        }
    }

    override fun updateClient(identityId: String): Single<Unit> {
        return idfa().subscribeOn(Schedulers.io())
            .flatMap { idfaItem ->
            networkService.updateClient(idfaItem, identityId)
        }.map { Unit }
    }
}
