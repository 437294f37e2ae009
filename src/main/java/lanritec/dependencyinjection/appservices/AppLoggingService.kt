/*
 * Declares logging by category, each entry taking a source object and a possibly null message.
 */
package lanritec.dependencyinjection.appservices

internal interface AppLoggingService {

    fun logMessage(source: Any, message: String?)
    fun logCredentials(source: Any, clientId: String?, identity: String?)
    fun logDeepLink(source: Any, message: String?)
    fun logQueuing(source: Any, message: String?)

}
