/*
 * Maps stored integer codes to message delivery states, and any unmatched code such as 7 becomes
 * UNKNOWN.
 */
package lanritec.model.models

enum class MessageStatus(val dbValue: Int) {
    UNKNOWN(0),
    DELIVERED(1),
    READ(2);

    companion object {
        fun fromDbValue(value: Int): MessageStatus = MessageStatus.entries.firstOrNull { it.dbValue == value } ?: UNKNOWN
    }
}
