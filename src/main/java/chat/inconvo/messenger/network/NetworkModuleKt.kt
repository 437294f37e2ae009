package chat.inconvo.messenger.network

import android.util.Log
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * A compile-time switch. When true, BODY level logs full requests and responses to logcat;
 * otherwise the builder is returned unchanged.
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
