/*
 * Converts channel data in both directions between the Channel model and the flat ChannelEntity
 * record. asEntity turns null text into empty strings and replaces blank images or a blank
 * description with fixed placeholder values. asChannel passes the stored fields back, so a round
 * trip returns those placeholders rather than the original nulls.
 */
package lanritec.model.room.entities

import lanritec.model.models.Channel

/**
 * Every field has a default, so an instance can be built with no arguments; asEntity never sets
 * tableId or order, so they stay 0 and -1.
 */
data class ChannelEntity(
    var tableId: Long = 0,
    var channelID: String = "",
    var code: String = "",
    var sharingTitle: String = "",
    var sharingDescription: String = "",
    var thumbnailImageUrl: String = "",
    var backgroundImageUrl: String = "",
    var landscapeImageUrl: String = "",
    var tagline: String = "",
    var name: String = "",
    var description: String = "",
    var category: String = "",
    var numberOfMembers: Int = 0,
    var featured: Boolean = false,
    var slug: String = "",
    var order: Int = -1
)

/**
 * Arguments are positional, so their order must match Channel's constructor; tableId and order are
 * not passed on, featured goes back as the "featured" tag.
 */
fun ChannelEntity.asChannel(): Channel =
    Channel(
        channelID,
        code,
        name,
        numberOfMembers,
        backgroundImageUrl,
        thumbnailImageUrl,
        landscapeImageUrl,
        description,
        tagline,
        category,
        sharingTitle,
        sharingDescription,
        slug,
        if (featured) "featured" else ""
    )

/**
 * The blank checks use isNullOrBlank, so whitespace also gets a placeholder; for example, a
 * thumbnailURL of " " is stored as the 200x200 picsum address.
 */
fun Channel.asEntity(): ChannelEntity =
    ChannelEntity(
        channelID = id,
        code = code,
        sharingTitle = sharingTitle.orEmpty(),
        sharingDescription = sharingDescription.orEmpty(),
        thumbnailImageUrl =
            if (thumbnailURL.isNullOrBlank()) {
                "https://picsum.photos/id/23/200/200"
            } else {
                thumbnailURL
            },
        backgroundImageUrl =
            if (portraitImage.isNullOrBlank()) {
                "https://picsum.photos/id/23/200/280"
            } else {
                portraitImage
            },
        landscapeImageUrl =
            if (landscapeImage.isNullOrBlank()) {
                "https://picsum.photos/id/23/320/180"
            } else {
                landscapeImage
            },
        tagline = tagline.orEmpty(),
        name = name,
        description =
            if (description.isNullOrBlank()) {
                "Some description of the channel"
            } else {
                // The !! cannot throw here because the blank check above has already excluded
                // null.
                description!!
            },
        category = category.orEmpty(),
        numberOfMembers = numberOfMembers,
        featured = isFeatured,
        slug = slug.orEmpty()
    )
