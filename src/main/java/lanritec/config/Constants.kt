/*
 * Collects app-wide constants: database name, limits, a layout ratio, relative API paths, share
 * link formats, AWS settings and bundle keys. BASE_URL comes from the system property
 * inconvo.api.url when it is set, with a default otherwise.
 */
package lanritec.config

object Constants {
    const val DATABASE_NAME = "inconvo.db"

    const val MAX_NUMBER_OF_FEATURED_CHANNELS = 6

    object Dimensions {
        /**
         * 0.5625 is 9 divided by 16.
         */
        const val HORIZONTAL_IMAGE_ASPECT_RATIO = 0.5625f
    }

    const val TIMESTAMP_FADE_DELAY = 5000L

    object ENDPOINTS {
        object CHANNELS {
            const val GET = "channels"
            /**
             * Private, so it is used only in the templates below; GET_SUBSCRIBED expands to
             * v2/channels/subscribed.
             */
            private const val CHANNELS_BASE = "channels"
            const val DISCOVERY = "discovery"
            const val GET_SUBSCRIBED = "v2/$CHANNELS_BASE/subscribed"
            const val SUBSCRIBE = "v2/$CHANNELS_BASE/subscribe"
            const val UNSUBSCRIBE = "v2/$CHANNELS_BASE/unsubscribe"
            const val REGISTER_CLIENT = "client"
            const val UPDATE_CLIENT = "v2/client"
        }
    }

    const val SHARE_CHANNEL_URL = "https://www.chatservice.example/channels/%s"
    /**
     * String.format arguments are a string, an integer for %d, then a string; a non-integer second
     * argument makes it throw.
     */
    const val SHARE_CONVO_URL = "https://www.chatservice.example/channels/%s/%d?share=%s"

    // region v2
    val BASE_URL: String get() = System.getProperty("inconvo.api.url", "https://api.chatservice.example/")

    const val MQTT_ENDPOINT = "iot-endpoint.example"

    /**
     * Cognito identity pool ID
     */
    const val AWS_IDENTITY_POOL_ID_V2 = "YOUR_IDENTITY_POOL_ID"

    object BundleKeys {
        const val CONVO_ID = "conov_id"
        const val WEB_PREVIEW_URL = "web_preview_url"
        const val SLUG = "slug"
        const val CHANNEL_CODE = "channel_code"
        const val CHANNEL_TABLE_ID = "channel_table_id"
    }

    const val PLATFORM = "Android"
}
