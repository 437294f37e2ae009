/*
 * Declares the signed Retrofit calls that NetworkServiceImpl uses for channel listing, channel
 * discovery by code and client registration, each returning an RxJava Single.
 */
package lanritec.model.retrofit

import lanritec.config.Constants
import lanritec.model.models.discovery.ChannelDiscoveryResponse
import lanritec.model.models.registration.RegistrationRequest
import lanritec.model.models.registration.RegistrationResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

internal interface SignedApiService {
    /**
     * Pages hold 12 items by default. next is the cursor from a previous GetChannelsResponse, and
     * isFeatured takes 1, 0 or null.
     */
    @GET(Constants.ENDPOINTS.CHANNELS.GET)
    fun fetchChannels(@Query("clientId") clientId: String,
                      @Query("size") size: Int = 12,
                      @Query("next") next: String? = null,
                      @Query("isFeatured") featured: Int? = null): Single<GetChannelsResponse>

    @GET(Constants.ENDPOINTS.CHANNELS.DISCOVERY)
    fun getChannelsDiscovery(@Query("clientId") clientId: String,
                             @Query("channelCode") channelCode: String): Single<ChannelDiscoveryResponse>

    /**
     * Sends no client id; NetworkServiceImpl stores the clientId that this call returns.
     */
    @POST(Constants.ENDPOINTS.CHANNELS.REGISTER_CLIENT)
    fun registerClient(@Body body: RegistrationRequest): Single<RegistrationResponse>
}
