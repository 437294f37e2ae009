package lanritec.model.room.entities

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
