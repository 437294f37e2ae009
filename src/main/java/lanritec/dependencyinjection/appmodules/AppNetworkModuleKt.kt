@file:JvmName("AppNetworkModuleKt")

package lanritec.dependencyinjection.appmodules

import android.util.Log

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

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
