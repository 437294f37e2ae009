/*
 * Request body for updateClient, sent as JSON by the bearer Retrofit's Gson converter.
 */
package chat.inconvo.messenger.network

data class UpdateClientArguments(
        val clientType: String,
        val idfa: String,
        val clientId: String,
        val identityId: String
)
