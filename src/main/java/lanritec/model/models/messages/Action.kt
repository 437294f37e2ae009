/*
 * Describes one message action by id and type, with optional text and payload.
 */
package lanritec.model.models.messages

data class Action (
    val id: String,
    val type: String,
    val text: String? = null,
    val payload: String? = null
)
