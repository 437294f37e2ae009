/*
 * Carries a name, an email and two consent flags as an immutable value.
 */
package chat.inconvo.messenger.network

data class UserProfileAttributes(
    val name: String,
    val email: String,
    val consentSmsUpdate: Boolean,
    val consentEmailUpdate: Boolean
)
