/*
 * Declares app and OS version lookups, an advertising id and a main-thread check.
 */
package lanritec.dependencyinjection.appservices

@Suppress("PropertyName")
internal interface AppSystemService {

    val appVersion: String
    val systemVersion: String
    val IDFA: String

    @Throws(UIThreadException::class)
    fun assertNotMainThread()

}
