/*
 * Request body for storeSession; redirectPath and applicationCode fall back to defaults when not
 * given.
 */
package chat.inconvo.messenger.network

data class StoreSessionArguments(
        val userName: String,
        val clientId: String,
        val redirectPath: String = "/",
        val applicationCode: String = "inconvo"
)
