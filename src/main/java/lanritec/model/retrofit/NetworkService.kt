package lanritec.model.retrofit

import lanritec.model.models.Channel
import lanritec.model.models.GenericNetworkResponse
import lanritec.model.models.channelsubscribe.SubscribeToChannelResponse
import lanritec.model.models.discovery.ChannelDiscoveryResponse
import lanritec.model.models.registration.RegistrationResponse
import io.reactivex.Single

/**
 * Handles all the networking needs of the sdk
 */
internal interface NetworkService {

    /**
     * Gets all public channels
     */
    fun fetchChannels(next: String? = null, featured: Boolean? = null): Single<GetChannelsResponse>

    /**
     * Subscribe to a channel
     */
    fun subscribeToChannel(channelCode: String): Single<SubscribeToChannelResponse>

    /**
     * Unsubscribe from a channel
     */
    fun unsubscribeFromChannel(channelCode: String): Single<GenericNetworkResponse>

    /**
     * Gets the subscribed channels of a user
     */
    fun fetchJoinedChannel(): Single<List<Channel>>

    /**
     * Registers a new client
     */
    fun registerClient(idfa: String): Single<RegistrationResponse>

    /**
     * Updates an existing client
     */
    fun updateClient(idfa: String, identityId: String): Single<RegistrationResponse>

    /**
     * Makes discovery call to get channel from code
     */
    fun getChannelDiscovery(channelCode: String): Single<ChannelDiscoveryResponse>
}
