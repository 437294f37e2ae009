package lanritec.model.models.messages.messages

/**
 * Defaults to "", which MessageType.getByTypeField resolves to STATEMENT.
 */
data class TypedItem(var type: String = "")
