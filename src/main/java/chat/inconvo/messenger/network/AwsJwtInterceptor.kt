/*
 * Adds a bearer authorisation header to every request, asking AwsService for the JWT on each call,
 * then passes the rewritten request down the chain.
 */
package chat.inconvo.messenger.network

import chat.inconvo.messenger.services.AwsService
import okhttp3.Interceptor
import okhttp3.Response

internal class AwsJwtInterceptor(
        private val awsService: AwsService
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
                .newBuilder()
                .addHeader("Authorisation", "Bearer ${awsService.getJwt()}")
                .build()
        return chain.proceed(request)
    }
}
