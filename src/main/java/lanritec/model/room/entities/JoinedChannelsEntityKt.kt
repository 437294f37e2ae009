@file:JvmName("JoinedChannelsEntityKt")

package lanritec.model.room.entities

import lanritec.model.models.Channel

/**
 * Only id, code and topic are copied; tableId and channelTableId stay 0.
 */
fun Channel.asJoinedEntity(): JoinedChannelsEntity {
    // A missing publishing topic is stored as an empty string
    return JoinedChannelsEntity(channelId = id, topicPublish = publishingTopic.orEmpty(), channelCode = code)
}
