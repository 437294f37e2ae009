/*
 * Holds a joined channel's details, exposing its nullable publishing topic as a non-null string
 * that hasTopics checks for blankness.
 */
package lanritec.model.room.entities

data class JoinedChannel(
    var channelTableId: Long = 0,

    var channelId: String = "",
    var code: String,
    var name: String = "",
    var numberOfMembers: Int = 0,

    var topicPublish: String? = null,

    var thumbnailUrl: String = "",
    var landscapeUrl: String = "",

    var description: String = "",
    var tagline: String = ""
) {
    val getTopicPublish: String
        // Publishing topic, or an empty string when none is set
        get() = topicPublish.orEmpty()

    /**
     * A topic made only of whitespace counts as having no topics.
     */
    val hasTopics: Boolean
        get() = getTopicPublish.isNotBlank()
}
