/*
 * Holds one page of channels plus an optional next-page cursor.
 */
package lanritec.model.retrofit

import lanritec.model.models.Channel

data class GetChannelsResponse(
    val items: List<Channel> = emptyList(),
    val next: String? = null
)
