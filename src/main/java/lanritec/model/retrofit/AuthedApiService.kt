/*
 * Declares the Retrofit calls whose requests carry both a client id and an identity id, which
 * NetworkServiceImpl fills in; each returns an RxJava Single with one parsed reply or an error.
 */
package lanritec.model.retrofit

import lanritec.config.Constants
import lanritec.model.models.channelsubscribe.SubscribeToChannelRequest
import lanritec.model.models.channelsubscribe.SubscribeToChannelResponse
import lanritec.model.models.channelsubscribe.UnsubscribeFromChannelRequest
import lanritec.model.models.registration.RegistrationResponse
import lanritec.model.models.registration.UpdateRequest
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

internal interface AuthedApiService {

    @POST(Constants.ENDPOINTS.CHANNELS.SUBSCRIBE)
    fun subscribeToChannel(@Body body: SubscribeToChannelRequest): Single<SubscribeToChannelResponse>

    /**
     * The reply body is kept raw because the caller discards it and reports success on any
     * completed response.
     */
    @POST(Constants.ENDPOINTS.CHANNELS.UNSUBSCRIBE)
    fun unsubscribeFromChannel(@Body body: UnsubscribeFromChannelRequest): Single<ResponseBody>

    /**
     * Both ids go as query parameters, and the reply wraps the joined channels with a total count.
     */
    @GET(Constants.ENDPOINTS.CHANNELS.GET_SUBSCRIBED)
    fun fetchJoinedChannel(@Query("clientId") clientId: String,
                                 @Query("cognitoIdentityId") identityId: String): Single<GetSubscribedChannelsResponse>

    /**
     * Uses PUT and returns the same response type as registration.
     */
    @PUT(Constants.ENDPOINTS.CHANNELS.UPDATE_CLIENT)
    fun updateClient(@Body body: UpdateRequest): Single<RegistrationResponse>
}
