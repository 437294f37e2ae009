/*
 * Implements ChannelDiscoveryRepository by passing the channel code straight to NetworkService and
 * returning its Single unchanged, so no caching or mapping happens here.
 */
package lanritec.model.repository.channeldiscovery

import lanritec.model.models.discovery.ChannelDiscoveryResponse
import lanritec.model.retrofit.NetworkService

import io.reactivex.Single

internal class ChannelDiscoveryRepositoryImpl(private val networkService: NetworkService) : ChannelDiscoveryRepository {
    override fun getChannelDiscovery(channelCode: String): Single<ChannelDiscoveryResponse> {
        return networkService.getChannelDiscovery(channelCode)
    }
}
