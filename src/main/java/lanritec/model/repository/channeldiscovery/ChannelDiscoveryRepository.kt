/*
 * One call that returns the ChannelDiscoveryResponse for a channel code as an RxJava Single.
 */
package lanritec.model.repository.channeldiscovery

import lanritec.model.models.discovery.ChannelDiscoveryResponse

import io.reactivex.Single

interface ChannelDiscoveryRepository {
    fun getChannelDiscovery(channelCode: String): Single<ChannelDiscoveryResponse>
}
