/*
 * Declares how to tell other components that the selected tab changed.
 */
package lanritec.dependencyinjection.appservices

internal interface AppBroadcastService {

    fun broadcastTabChanged(tab: String)

}
