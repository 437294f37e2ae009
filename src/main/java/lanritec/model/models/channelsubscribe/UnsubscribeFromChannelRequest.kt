/*
 * Holds the identity, channel code and client id sent to leave a channel.
 */
package lanritec.model.models.channelsubscribe

data class UnsubscribeFromChannelRequest(
    val cognitoIdentityId: String,
    val channelCode: String,
    val clientId: String
)
