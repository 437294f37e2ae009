/*
 * Builds a locally created separator entry whose text doubles as its id. All routing fields are
 * empty, it is stacked as a single entry and it breaks the stack.
 */
package lanritec.model.models.messages.messages

import lanritec.model.models.messages.messages.interfaces.MessageThatBreaksTheStack
import lanritec.model.models.messages.messages.interfaces.MessageWithText

class MessageConvoSeparator(text: String) : Message(MessageStackType.SINGLE, type = MessageType.CONVO_SEPARATOR.typeField,
    id = text, threadId = "", recipient = "", sender = "", text = text, timestamp = "", convo = null),
    MessageWithText, MessageThatBreaksTheStack{
}
