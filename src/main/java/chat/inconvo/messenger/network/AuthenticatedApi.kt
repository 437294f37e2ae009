/*
 * Declares the Retrofit endpoints served by the bearer-token client; both are suspend PUT calls,
 * and only updateUserProfile returns the raw Response.
 */
package chat.inconvo.messenger.network

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT

interface AuthenticatedApi {

    @PUT("/v2/client")
    suspend fun updateClient(
        @Body body: UpdateClientArguments
    ): UpdateClientResponse

    @PUT("/v2/profile")
    suspend fun updateUserProfile(
        @Body body: UserProfileArguments
    ): Response<Unit>

}
