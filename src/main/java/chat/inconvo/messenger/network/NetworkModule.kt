/*
 * Wires two parallel HTTP stacks for Dagger. One uses AWS V4 request signing with Cognito
 * credentials, and the other sends a JWT taken from AwsService. Each stack is a singleton
 * OkHttpClient, a Retrofit built on it and an API interface created from that Retrofit, and
 * @Signed and @Bearer select which stack a dependency receives. Both Retrofits share the base URL
 * lookup, Gson conversion and RxJava2 call adapters.
 */
package chat.inconvo.messenger.network

import android.content.Context
import android.util.Log
import chat.inconvo.messenger.services.AwsService
import com.amazonaws.auth.AWSCredentialsProvider
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.regions.Regions
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule {

    /**
     * A singleton, so every signed request reads credentials from the same caching provider.
     */
    @Singleton
    @Provides
    fun provideCredentialsProvider(context: Context): AWSCredentialsProvider =
        CognitoCachingCredentialsProvider(
            context,
            "eu-west-1:00000000-0000-0000-0000-000000000000",
            Regions.EU_WEST_1
        )

    /**
     * Interceptors run in the order they are added, so signing comes after the date,
     * security-token and Host interceptors and sees whatever they have put on the request.
     * Logging, if enabled, sees the signed request.
     */
    @Signed
    @Provides
    @Singleton
    fun provideSigningClient(
        creds: AWSCredentialsProvider
    ): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(AwsDateInterceptor())
            .addInterceptor(AwsSecurityTokenInterceptor(creds))
            .addInterceptor(HostHeaderInterceptor())
            .addInterceptor(AwsSigningInterceptor("execute-api", creds))
            .maybeAddLoggingInterceptor()
            .build()

    /**
     * Unlike the signed client, this one has only the Host interceptor and the JWT header, with no
     * date, token or signing step.
     */
    @Bearer
    @Provides
    @Singleton
    fun provideBearerClient(
        awsService: AwsService
    ): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(HostHeaderInterceptor())
            .addInterceptor(AwsJwtInterceptor(awsService))
            .maybeAddLoggingInterceptor()
            .build()

    @Signed
    @Provides
    @Singleton
    fun provideSigningRetrofit(
        @Signed client: OkHttpClient
    ): Retrofit =
        Retrofit.Builder()
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(System.getProperty("inconvo.messenger.api.url", "https://api.messenger-service.example/"))
            .build()

    @Bearer
    @Provides
    @Singleton
    fun provideBearerRetrofit(
        @Bearer client: OkHttpClient
    ): Retrofit =
        Retrofit.Builder()
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(System.getProperty("inconvo.messenger.api.url", "https://api.messenger-service.example/"))
            .build()

    @Provides
    @Singleton
    fun provideSignedApi(@Signed retrofit: Retrofit): SignedApi = retrofit.create(SignedApi::class.java)

    @Provides
    @Singleton
    fun provideAuthenticatedApi(@Bearer retrofit: Retrofit): AuthenticatedApi = retrofit.create(
        AuthenticatedApi::class.java)
}

/**
 * While this is false, maybeAddLoggingInterceptor returns the builder unchanged. Setting it to
 * true logs full request and response bodies under the HTTP tag.
 */
private const val LOG_HTTP_REQUESTS = false
internal fun OkHttpClient.Builder.maybeAddLoggingInterceptor() =
this.also {
    if (LOG_HTTP_REQUESTS) this.addInterceptor(HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            Log.i("HTTP", message)
        }
    }).setLevel(
        HttpLoggingInterceptor.Level.BODY))
}
