/*
 * Declares the one endpoint reached through the signed client, which stores an auth session.
 */
package chat.inconvo.messenger.network

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface SignedApi {

    @POST("/auth-sessions")
    suspend fun storeSession(@Body body: StoreSessionArguments): Response<Unit>

}
