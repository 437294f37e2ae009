/*
 * Implementers give an optional media URI and a reassignable stack type.
 */
package lanritec.model.models.messages.messages.interfaces

import lanritec.model.models.messages.messages.MessageStackType

interface MessageWithImage {
    val mediaUri: String?
    var stackType: MessageStackType
}
