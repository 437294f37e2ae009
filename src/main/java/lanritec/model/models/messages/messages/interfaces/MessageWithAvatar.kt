/*
 * Implementers expose one read-only flag for placing the avatar at the bottom.
 */
package lanritec.model.models.messages.messages.interfaces

interface MessageWithAvatar {
    val isAvatarAtTheBottomOfTheMessage: Boolean
}
