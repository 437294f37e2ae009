/*
 * Gson-mapped channel record whose JSON keys differ from several property names, with a derived id
 * and a featured flag.
 */
package lanritec.model.models

import com.google.gson.annotations.SerializedName

import java.util.UUID

data class Channel(

    @SerializedName("tableId")
    val _id: String?,
    @SerializedName("code")
    val code: String,
    val name: String,
    @SerializedName("totalMembers")
    val numberOfMembers: Int,
    @SerializedName("portraitImage")
    val portraitImage: String? = "https://picsum.photos/id/21/200/280",
    @SerializedName("squareImage")
    val thumbnailURL: String? = "https://picsum.photos/id/21/100/100",
    @SerializedName("landscapeImage")
    val landscapeImage: String? = null,
    val description: String?,
    @SerializedName("tagLine")
    val tagline: String? = description,
    val category: String? = "",
    val sharingTitle: String? = "",
    val sharingDescription: String? = "",
    val slug: String? = "",
    val tags: String? = "",
    val publishingTopic: String? = null,

) {
    /**
     * When the table id is null, every read returns a fresh random UUID, so the value is not
     * stable across calls.
     */
    val id: String get() = _id ?: UUID.randomUUID().toString()
    val isFeatured: Boolean get() {
        // Tags are one comma-separated string. Matching ignores case but does not trim, so "a,
        // featured" splits into "a" and " featured" and gives false.
        val tagsList = tags?.lowercase()?.split(",") ?: return false
        return tagsList.contains("featured")
    }

}
