/*
 * Implementers supply share texts and build a share URL from a channel slug.
 */
package lanritec.model.models.messages.messages.interfaces

interface MessageWithShare {
    val shareTitle: String
    val shareSubtitle: String
    val shareButtonText: String
    fun getShareUrl(channelSlug: String): String
}
