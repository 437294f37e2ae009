/*
 * Holds one carousel entry: title, description, media URI, actions (empty by default) and an
 * optional payload.
 */
package lanritec.model.models.messages.messages

data class CarouselItem(
    val title: String,
    val description: String,
    val media_uri: String,
    val actions: List<MessageAction> = emptyList(),
    val payload: String? = null
)
