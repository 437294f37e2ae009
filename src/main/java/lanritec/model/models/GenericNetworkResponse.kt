/*
 * Carries a single success flag from a network call, true by default.
 */
package lanritec.model.models

data class GenericNetworkResponse(
    val result: Boolean = true
)
