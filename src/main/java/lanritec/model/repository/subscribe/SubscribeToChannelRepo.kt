/*
 * Contract for joining a channel by its code and for streaming raw MQTT payloads from a topic.
 */
package lanritec.model.repository.subscribe

import io.reactivex.Observable
import io.reactivex.Single

internal interface SubscribeToChannelRepo {
    fun subscribeToChannel(channelCode: String, channelId: String) : Single<SubscribeToChannelRepoResult>
    fun subscribeToMqtt(subscribeTopic: String): Observable<ByteArray>
}
