/*
 * Describes the member and publishing topic assigned on joining, plus whether that membership
 * already existed.
 */
package lanritec.model.models.channelsubscribe

data class SubscribeToChannelResponse(
    val clientId: String,
    val memberId: String,
    val publishingTopic: String,
    val isExistingMember: Boolean
)
