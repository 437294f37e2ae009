/*
 * Flat channel list row with non-null defaults, a header marker and display helpers.
 */
package lanritec.model.models

import java.text.NumberFormat

data class ChannelsListItem(
    val channelTableId: Long = 0L,
    val name: String = "",
    val numberOfMembers: Int = 0,
    val category: String = "",
    val id: String = "",
    val code: String = "",
    val backgroundImageUrl: String = "",
    val squareImageUrl: String = "",
    val featured: Boolean = false,
    val topicPublish: String? = "",
    val description: String? = "",
    val tagline: String? = "",
) {
    /**
     * It sits outside the constructor, so equals, hashCode and copy ignore it.
     */
    var isListHeader = false
    /**
     * Only a null publish topic means not joined, so the empty default counts as joined.
     */
    fun isJoined(): Boolean = topicPublish != null
    fun getFormattedMembersList(): String {
        val numberFormat: NumberFormat = NumberFormat.getInstance()
        return numberFormat.format(numberOfMembers)
    }
}
