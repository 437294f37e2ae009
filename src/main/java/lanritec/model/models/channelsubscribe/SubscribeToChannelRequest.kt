/*
 * Holds the identity, channel code and client id sent to join a channel.
 */
package lanritec.model.models.channelsubscribe

data class SubscribeToChannelRequest(
    val identityId: String,
    val channelCode: String,
    val clientId: String
)
