/*
 * Pairs a client identifier with a subscription topic as an immutable value.
 */
package chat.inconvo.messenger.network

data class UpdateClientResponse(
    val clientId: String,
    val subscriptionTopic: String
)
