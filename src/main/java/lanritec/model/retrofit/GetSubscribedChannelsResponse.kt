/*
 * Holds subscribed channels with their total; callers here keep only the items.
 */
package lanritec.model.retrofit

import lanritec.model.models.Channel

data class GetSubscribedChannelsResponse(
    val items: List<Channel> = emptyList(),
    val total: Int
)
