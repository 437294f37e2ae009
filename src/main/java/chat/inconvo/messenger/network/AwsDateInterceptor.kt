/*
 * Stamps each outgoing request with the current UTC time as X-Amz-Date, then passes it on down the
 * chain.
 */
package chat.inconvo.messenger.network

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the SigV4 request date (UTC, basic ISO 8601) before AwsSigningInterceptor signs the request.
 */
internal class AwsDateInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // A new formatter is made per request, since SimpleDateFormat is not thread-safe and
        // several calls can run at once.
        val format = SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        // header() replaces any X-Amz-Date already on the request.
        val request = chain.request()
                .newBuilder()
                .header("X-Amz-Date", format.format(Date()))
                .build()
        return chain.proceed(request)
    }
}
