/*
 * Holds a subscribed channel's id, code and publishing topic as plain values.
 */
package lanritec.model.models.joinedchannels

data class SubscribedChannelResponse (
    val id: String,
    val code: String,
    val publishingTopic: String
)
