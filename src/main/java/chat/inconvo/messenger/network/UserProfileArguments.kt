/*
 * Wraps a UserProfileAttributes value as the single field of an argument object.
 */
package chat.inconvo.messenger.network

data class UserProfileArguments(
    val attributes: UserProfileAttributes
)
