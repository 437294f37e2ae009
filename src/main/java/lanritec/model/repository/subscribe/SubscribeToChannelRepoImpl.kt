/*
 * Joins channels through the network service, records them locally, and turns MQTT topic
 * subscriptions into Rx streams. A channel join sends the channel code, then saves a
 * JoinedChannelsEntity pairing the caller's channel id with the returned publishing topic.
 * subscribeToMqtt requires MqttManager to be connected already and does not connect it.
 */
package lanritec.model.repository.subscribe

import lanritec.model.aws.MqttManager
import lanritec.model.retrofit.NetworkService
import lanritec.model.room.daos.JoinedChannelsDao
import lanritec.model.room.entities.JoinedChannelsEntity

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

internal class SubscribeToChannelRepoImpl(
    private val networkService: NetworkService,
    private val mqttManager: MqttManager,
    private val joinedChannelsDao: JoinedChannelsDao
) : SubscribeToChannelRepo {

    override fun subscribeToChannel(channelCode: String, channelId: String) : Single<SubscribeToChannelRepoResult>{
        // The channelId is not sent to the server; it only goes into the stored entity.
        return networkService.subscribeToChannel(channelCode).subscribeOn(Schedulers.io())
            .flatMap { response ->
                joinedChannelsDao.joinChannel(
                    JoinedChannelsEntity(
                        channelId = channelId,
                        channelCode = channelCode,
                        topicPublish = response.publishingTopic
                    )
                )
                Single.just(SubscribeToChannelRepoResult(channelCode, response.publishingTopic))
            }


    }

    override fun subscribeToMqtt(subscribeTopic: String): Observable<ByteArray> {
        // The connection check runs for each subscriber at subscribe time, because it sits inside
        // create.
        return Observable.create { emitter ->
            if(mqttManager.isConnected()) {
                mqttManager.subscribe(topic = subscribeTopic) { mqttMessage, throwable ->
                    if(throwable == null) {
                        emitter.onNext(mqttMessage)
                    } else {
                        // The original throwable is replaced, so its type and message don't reach
                        // subscribers.
                        emitter.onError(Exception("Something went wrong"))
                    }
                }
            } else {
                emitter.onError(IllegalStateException("MQTT is not connected"))
            }
        }
    }

}
