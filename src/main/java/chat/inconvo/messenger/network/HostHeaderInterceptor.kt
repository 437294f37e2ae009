package chat.inconvo.messenger.network

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sets the Host header from the URL (with the port when it is not the scheme's default).
 * Application interceptors run before OkHttp adds Host itself, so the signer needs it set here.
 */
internal class HostHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val url = chain.request().url()
        val host = if (url.port() == HttpUrl.defaultPort(url.scheme())) url.host() else "${url.host()}:${url.port()}"
        val request = chain.request()
                .newBuilder()
                .header("Host", host)
                .build()
        return chain.proceed(request)
    }
}
