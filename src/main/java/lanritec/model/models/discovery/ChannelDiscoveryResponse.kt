/*
 * Describes a page of discovery tiles whose fields are read through Gson key names, with nullable
 * values that default to empty text, null or zero. Each tile turns its raw type string into a
 * ChannelDiscoveryType.
 */
package lanritec.model.models.discovery

import com.google.gson.annotations.SerializedName

data class ChannelDiscoveryResponse(
    @SerializedName("items")
    val items: List<Tile>? = emptyList(),
    val total: Int? = 0
) {
    /**
     * One discovery entry; the JSON key "type" fills _type, which the type property below looks up
     * again on every access.
     */
    data class Tile(
        @SerializedName("link")
        val link: String? = "",
        @SerializedName("targetChannelCode")
        val targetChannelCode: String? = null,
        @SerializedName("targetChannelSlug")
        val targetChannelSlug: String? = null,
        @SerializedName("image")
        val image: String? = "",
        @SerializedName("subtitle")
        val subtitle: String? = "",
        @SerializedName("title")
        val title: String? = "",
        @SerializedName("type")
        val _type: String? = ""
    ) {

        // Unknown or missing type names fall back to CHANNEL
        val type: ChannelDiscoveryType
            get() = _type?.let { name -> ChannelDiscoveryType.values().find { it.typeName == name } }
                ?: ChannelDiscoveryType.CHANNEL
    }
}
