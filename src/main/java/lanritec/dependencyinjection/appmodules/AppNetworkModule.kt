/*
 * Dagger module for the network layer. Two Retrofit instances share the base URL, Gson conversion,
 * the RxJava2 call adapter and optional logging through retrofit(). The unqualified one signs
 * requests with AWS credentials and the @Bearer one carries a JWT. Each feeds its own API service
 * interface, and NetworkServiceImpl gets both services plus the system service, the client DAO and
 * the identity id.
 */
package lanritec.dependencyinjection.appmodules

import android.util.Log
import com.amazonaws.auth.AWSCredentialsProvider
import com.amazonaws.auth.AWSSessionCredentials
import dagger.Module
import dagger.Provides
import lanritec.config.Constants
import lanritec.dependencyinjection.appservices.AppSystemService
import lanritec.model.retrofit.AuthedApiService
import lanritec.model.retrofit.NetworkService
import lanritec.model.retrofit.NetworkServiceImpl
import lanritec.model.retrofit.SignedApiService
import lanritec.model.room.daos.ClientDao
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Provider
import javax.inject.Singleton

/**
 * Two Retrofit clients on the same base URL: one signs each request with AWS SigV4 (the Cognito
 * credentials), the other sends the current access token.
 */
@Module
internal class AppNetworkModule {

    /**
     * This is the unqualified binding, so signedApiService, whose parameter has no qualifier,
     * receives this instance.
     */
    @Provides
    @Singleton
    fun signedRetrofit(awsCredentialsProvider: AWSCredentialsProvider): Retrofit {
        val signer = OkAwsV4Signer("eu-west-1", "execute-api")
        return retrofit(OkHttpClient.Builder()
            .addInterceptor(Interceptor { chain ->
                val credentials = awsCredentialsProvider.credentials
                // Credentials are read per request, so rotated credentials apply to the next call.
                // Only session credentials carry a token; plain keys send no X-Amz-Security-Token.
                val token = (credentials as? AWSSessionCredentials)?.sessionToken
                // The token header goes on before signing, so the signer sees it along with the
                // rest of the request.
                val request = chain.request().newBuilder()
                    .apply { if (token != null) header("X-Amz-Security-Token", token) }
                    .build()
                chain.proceed(signer.sign(request, credentials.awsAccessKeyId, credentials.awsSecretKey))
            }))
    }

    /**
     * jwtProvider.get() runs per request, so each call sends the token current at send time rather
     * than one fixed when the client was built.
     */
    @Provides
    @Singleton
    @Bearer
    fun bearerRetrofit(@Jwt jwtProvider: Provider<String>): Retrofit =
        retrofit(OkHttpClient.Builder()
            .addInterceptor(Interceptor { chain ->
                chain.proceed(chain.request().newBuilder()
                    .header("Authorisation", "Bearer ${jwtProvider.get()}")
                    .build())
            }))

    @Provides
    @Singleton
    fun signedApiService(retrofit: Retrofit): SignedApiService = retrofit.create(SignedApiService::class.java)

    @Provides
    @Singleton
    fun bearerApiService(@Bearer retrofit: Retrofit): AuthedApiService = retrofit.create(AuthedApiService::class.java)

    /**
     * The identity id is passed in at construction, so this singleton keeps the value it was first
     * built with.
     */
    @Provides
    @Singleton
    fun provideNetworkService(appSystemService: AppSystemService,
                              clientDao: ClientDao,
                              signedApiService: SignedApiService,
                              authedApiService: AuthedApiService,
                              @IdentityId identityId: String): NetworkService =
        NetworkServiceImpl(signedApiService, authedApiService, appSystemService, clientDao, identityId)

    /**
     * Interceptors the caller added come before the logging one, so logging, when on, sees each
     * request after its auth headers are set.
     */
    private fun retrofit(client: OkHttpClient.Builder): Retrofit =
        Retrofit.Builder()
            .baseUrl(Constants.BASE_URL)
            .client(client.maybeAddLoggingInterceptor().build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
}

// Set to true if you'd like to see responses/requests in logcat
private const val LOG_HTTP_REQUESTS = false

/**
 * Returns the same builder so the call can sit in a chain. While LOG_HTTP_REQUESTS is false, it
 * adds nothing.
 */
internal fun OkHttpClient.Builder.maybeAddLoggingInterceptor(): OkHttpClient.Builder = apply {
    if (LOG_HTTP_REQUESTS) {
        val logging = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                Log.i("HTTP", message)
            }
        })
        // BASIC logs only the request and response lines, not the headers or bodies.
        logging.level = HttpLoggingInterceptor.Level.BASIC
        addInterceptor(logging)
    }
}
