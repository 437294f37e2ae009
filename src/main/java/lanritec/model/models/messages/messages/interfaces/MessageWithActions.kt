/*
 * Implementers supply ids, sender, recipient, an optional thread and a replaceable action list.
 */
package lanritec.model.models.messages.messages.interfaces

import lanritec.model.models.messages.messages.MessageAction

interface MessageWithActions {
    val id: String
    val tableId: Long
    val sender: String
    val recipient: String
    val threadId: String?
    var actions: List<MessageAction>
}
