package lanritec.model.room.entities

import lanritec.model.models.Channel

/**
 * Unlike JoinedChannel, topicPublish is non-null here, so a missing topic needs a stored value.
 */
data class JoinedChannelsEntity(
    var tableId: Long = 0,
    var channelId: String = "",
    var channelCode: String = "",
    var channelTableId: Long = 0,
    var topicPublish: String = ""
)

/**
 * Only id, code and topic are copied; tableId and channelTableId stay 0.
 */
fun Channel.asJoinedEntity(): JoinedChannelsEntity {
    // A missing publishing topic is stored as an empty string
    return JoinedChannelsEntity(channelId = id, topicPublish = publishingTopic.orEmpty(), channelCode = code)
}
