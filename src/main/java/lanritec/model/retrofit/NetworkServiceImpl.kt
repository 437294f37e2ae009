/*
 * Implements the SDK's network operations by pairing each remote call with the stored client id.
 * Most methods first read that id from ClientDao's stream, then flatMap into a call on the signed
 * or authed Retrofit service. Registration is the exception: it calls the signed service directly.
 * It then writes the returned client id and subscribe topic to the dao, and updateClient does the
 * same. Those two are the only writes to the dao here, and the other methods read that stored id
 * back. Threading is set per method, not for the whole class.
 */
package lanritec.model.retrofit

import lanritec.config.Constants
import lanritec.dependencyinjection.appservices.AppSystemService
import lanritec.model.models.Channel
import lanritec.model.models.GenericNetworkResponse
import lanritec.model.models.channelsubscribe.SubscribeToChannelRequest
import lanritec.model.models.channelsubscribe.SubscribeToChannelResponse
import lanritec.model.models.channelsubscribe.UnsubscribeFromChannelRequest
import lanritec.model.models.discovery.ChannelDiscoveryResponse
import lanritec.model.models.registration.RegistrationRequest
import lanritec.model.models.registration.RegistrationResponse
import lanritec.model.models.registration.UpdateRequest
import lanritec.model.room.daos.ClientDao
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Handles all the networking needs of the sdk
 */
internal class NetworkServiceImpl(private val signedService: SignedApiService,
                                  private val authedService: AuthedApiService,
                                  private val appSystemService: AppSystemService,
                                  private val clientDao: ClientDao,
                                  private val identityId: String): NetworkService {

    /**
     * Built once, on first use, from the platform constant and the system version joined by a
     * single space. It is sent with both registration and update requests.
     */
    private val clientType
            by lazy {
                "${Constants.PLATFORM} ${appSystemService.systemVersion}"
            }

    /**
     * A shared IO scheduler. getChannelDiscovery, subscribeToChannel and unsubscribeFromChannel
     * subscribe on it. fetchChannels, fetchJoinedChannel, registerClient and updateClient leave
     * the subscribing thread to the caller.
     */
    private val scheduler: Scheduler = Schedulers.io()

    override fun getChannelDiscovery(channelCode: String): Single<ChannelDiscoveryResponse> =
        clientDao.getClientIdStream()
            .flatMap { signedService.getChannelsDiscovery(clientId = it, channelCode = channelCode) }
            .subscribeOn(scheduler)

    /**
     * The nullable flag goes through toNumber, so a null flag omits isFeatured. No size is passed,
     * so each page uses the service default of 12.
     */
    override fun fetchChannels(next: String?, featured: Boolean?) =
        clientDao.getClientIdStream()
            .flatMap { signedService.fetchChannels(clientId = it, next = next, featured = featured?.toNumber()) }

    /**
     * Only the inner API call moves to the IO scheduler; reading the client id runs on whichever
     * thread subscribes.
     */
    override fun subscribeToChannel(channelCode: String): Single<SubscribeToChannelResponse> =
        clientDao.getClientIdStream()
            .flatMap { clientId ->
                authedService.subscribeToChannel(body = SubscribeToChannelRequest(clientId = clientId,
                    identityId = identityId,
                    channelCode = channelCode))
                    .subscribeOn(scheduler)
            }

    /**
     * Any successful reply, whatever its body, becomes GenericNetworkResponse(result = true). A
     * failed read or call surfaces as an error rather than as false.
     */
    override fun unsubscribeFromChannel(channelCode: String): Single<GenericNetworkResponse> =
        clientDao.getClientIdStream()
            .subscribeOn(scheduler)
            .flatMap {
                authedService.unsubscribeFromChannel(body = UnsubscribeFromChannelRequest(clientId = it,
                     channelCode = channelCode,
                     cognitoIdentityId = identityId))
                    .subscribeOn(scheduler)
                    .map { GenericNetworkResponse(result = true) }
            }

    /**
     * Drops the total count and returns just the channel list.
     */
    override fun fetchJoinedChannel(): Single<List<Channel>> =
        clientDao.getClientIdStream()
            .flatMap { authedService.fetchJoinedChannel(clientId = it, identityId = identityId) }
            .map(GetSubscribedChannelsResponse::items)

    /**
     * The save runs inside map as a side effect, and the same response object passes on unchanged.
     */
    override fun registerClient(idfa: String): Single<RegistrationResponse> =
        signedService.registerClient(body = RegistrationRequest(clientType = clientType,
            idfa = idfa))
            .map { it.apply { clientDao.saveClient(it.clientId, it.subscribeTopic) } }

    /**
     * The identityId parameter shadows the constructor field, so the request carries the argument,
     * not the id this instance was built with. The returned client is saved on success.
     */
    override fun updateClient(idfa: String, identityId: String): Single<RegistrationResponse> =
        clientDao.getClientIdStream()
            .flatMap { clientId ->
                authedService.updateClient(UpdateRequest(identityId = identityId, clientType = clientType, idfa = idfa, clientId = clientId))
                    .doOnSuccess { clientDao.saveClient(it.clientId, it.subscribeTopic) }
            }
}

/**
 * Encodes an optional flag for a numeric query parameter: true becomes 1, false becomes 0, and
 * null stays null.
 */
internal fun Boolean?.toNumber(): Int? {
    return when (this) {
        true -> 1
        false -> 0
        else -> null
    }
}
