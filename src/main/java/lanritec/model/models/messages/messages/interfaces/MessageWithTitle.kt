/*
 * Implementers expose a title and a body, both non-null strings.
 */
package lanritec.model.models.messages.messages.interfaces

interface MessageWithTitle {
    val title: String
    val body: String
}
