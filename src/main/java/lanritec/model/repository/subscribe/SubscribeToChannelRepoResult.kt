/*
 * Pairs a joined channel's code with the publishing topic the server returned.
 */
package lanritec.model.repository.subscribe

internal data class SubscribeToChannelRepoResult(
    val channelCode: String,
    val publishTopic: String
)
