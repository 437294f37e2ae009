/*
 * Converts convo timestamps (UTC strings with milliseconds and a literal Z) to display text,
 * returning an empty string on null or unparsable input.
 */
package lanritec.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun String?.getFormattedTimestamp(): String {
    if (this == null) return ""
    var timestamp = ""
    try {
        // The literal Z is not parsed as a zone, so the zone is set to UTC explicitly.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }
        val date = sdf.parse(this)
        val now = Date()
        val nowFormat = SimpleDateFormat("d MMM yyyy")
        val postFormat = SimpleDateFormat("d MMM yyyy")

        // Both dates print in the device zone and locale; a match on day, month and year shows
        // "Today".
        if (nowFormat.format(now) == postFormat.format(date)) {
            timestamp = "Today"
        } else {
            timestamp = postFormat.format(date)
        }
    } catch (e: Exception) {
    }
    return timestamp
}

internal fun String?.getFormattedTime(): String {
    if (this == null) return ""

    var timestamp = ""
    try {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }
        val date = sdf.parse(this)
        val ampmFormat = SimpleDateFormat("h:mma", Locale.getDefault()).format(date)
        // For example, 3:07PM becomes "3:07pm".
        timestamp = ampmFormat.toLowerCase()
    } catch (e: Exception) {
    }
    return timestamp
}

/**
 * The convo timestamp of this moment in UTC, as the parsers above read it.
 */
fun Date.getAsConvoTimestamp(): String =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(this)

internal fun String?.isGotoLink(): Boolean = this?.let {
    // "GOTO_a_b" splits into three parts and passes; "GOTO_a" fails.
    this.startsWith("GOTO") && this.split("_").size > 2
} ?: false
