/*
 * Adds the X-Amz-Security-Token header to each request from whatever credentials the provider
 * returns at that moment. In the signed client it runs before AwsSigningInterceptor, so the header
 * is already on the request when it is signed.
 */
package chat.inconvo.messenger.network

import com.amazonaws.auth.AWSCredentialsProvider
import com.amazonaws.auth.AWSSessionCredentials
import okhttp3.Interceptor
import okhttp3.Response

internal class AwsSecurityTokenInterceptor(
        private val credentialProvider: AWSCredentialsProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
                .newBuilder()
                .addHeader("X-Amz-Security-Token", credentialProvider.getToken())
                .build()
        return chain.proceed(request)
    }

    // Empty when the credentials are not session credentials
    private fun AWSCredentialsProvider.getToken() =
            (credentials as? AWSSessionCredentials)?.sessionToken.orEmpty()
}
