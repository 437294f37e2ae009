package lanritec.model.room.entities

/**
 * Every field has a default, so it can be built with no arguments; order stays -1 unless set.
 */
data class ChannelEntity(
    var tableId: Long = 0,
    var channelID: String = "",
    var code: String = "",
    var sharingTitle: String = "",
    var sharingDescription: String = "",
    var thumbnailImageUrl: String = "",
    var backgroundImageUrl: String = "",
    var landscapeImageUrl: String = "",
    var tagline: String = "",
    var name: String = "",
    var description: String = "",
    var category: String = "",
    var numberOfMembers: Int = 0,
    var featured: Boolean = false,
    var slug: String = "",
    var order: Int = -1
)
