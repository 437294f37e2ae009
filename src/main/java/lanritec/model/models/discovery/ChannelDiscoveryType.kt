/*
 * Lists discovery tile kinds, each matched by its lowercase type name.
 */
package lanritec.model.models.discovery

enum class ChannelDiscoveryType(val typeName: String) {
    CONVO("convo"),
    CHANNEL("channel"),
    LINK("link")
}
