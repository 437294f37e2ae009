/*
 * Implementers provide raw text plus a CharSequence form for display.
 */
package lanritec.model.models.messages.messages.interfaces

interface MessageWithText {
    val text: String
    val displayMessage: CharSequence
}
