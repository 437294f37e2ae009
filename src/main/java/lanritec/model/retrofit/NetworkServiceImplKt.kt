@file:JvmName("NetworkServiceImplKt")

package lanritec.model.retrofit

/**
 * Maps true to 1 and false to 0. Null stays null, so Retrofit leaves the query parameter out.
 */
internal fun Boolean?.toNumber(): Int? {
    return when (this) {
        true -> 1
        false -> 0
        else -> null
    }
}
