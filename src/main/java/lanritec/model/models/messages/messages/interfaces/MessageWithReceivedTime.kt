/*
 * Combines a stored timestamp, formatted again on each getReceivedTime call, with a writable
 * isTimeShown flag.
 */
package lanritec.model.models.messages.messages.interfaces

import lanritec.extensions.getFormattedTime

interface MessageWithReceivedTime {
    val id: String
    val timestamp: String

    fun getReceivedTime(): String {
        return timestamp.getFormattedTime()
    }

    var isTimeShown: Boolean
}
