/*
 * Returns action's result, or null if it throws any Exception.
 */
package lanritec.extensions

inline fun <T> tryOrNull(action: () -> T): T? {
    return try {
        action()
    } catch (e: Exception) {
        null
    }
}
