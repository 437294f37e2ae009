/*
 * Replaces each outgoing request with a copy signed by OkAwsV4Signer, using the provider's current
 * access key id and secret key.
 */
package chat.inconvo.messenger.network

import com.amazonaws.auth.AWSCredentialsProvider
import lanritec.dependencyinjection.appmodules.OkAwsV4Signer
import okhttp3.Interceptor
import okhttp3.Response

internal class AwsSigningInterceptor(
        service: String,
        private val credentialProvider: AWSCredentialsProvider
) : Interceptor {

    /**
     * The region is fixed to eu-west-1, the same region as the Cognito provider in NetworkModule.
     */
    private val signer = OkAwsV4Signer("eu-west-1", service)

    override fun intercept(chain: Interceptor.Chain): Response {
        val signedRequest = signer.sign(chain.request(),
        credentialProvider.credentials.awsAccessKeyId,
        credentialProvider.credentials.awsSecretKey)
        return chain.proceed(signedRequest)
    }
}
