/*
 * Maps each logging call to a fixed tag and sends it to one shared log function. Callers get the
 * single instance through the companion, because the constructor is private.
 */
package lanritec.dependencyinjection.appservices

internal class AppLoggingServiceImpl private constructor() : AppLoggingService {

    companion object {

        private const val TAG_MESSAGE = "tag_message"
        private const val TAG_CREDENTIALS = "tag_credentials"
        private const val TAG_DEEP_LINK = "tag_deep_link"
        private const val TAG_QUEUE = "tag_queue"

        /**
         * This is the only instance, since the constructor is private.
         */
        val instance: AppLoggingService = AppLoggingServiceImpl()

    }

    // Logging output is disabled.
    private fun log(tag: String, source: Any, message: Any?) {
    }

    override fun logMessage(source: Any, message: String?) {
        log(TAG_MESSAGE, source, message)
    }

    override fun logCredentials(source: Any, clientId: String?, identity: String?) {
        // Null values are printed as "null", so both fields always appear in the message.
        log(TAG_CREDENTIALS, source, "clientID: $clientId, identity: $identity")
    }

    override fun logDeepLink(source: Any, message: String?) {
        log(TAG_DEEP_LINK, source, message)
    }

    override fun logQueuing(source: Any, message: String?) {
        log(TAG_QUEUE, source, message)
    }
}
