/*
 * Declares how to show a confirmation before leaving a channel.
 */
package lanritec.dependencyinjection.appservices

internal interface AppAlertsService {

    fun showLeaveChannelAlert(channelName: String, okCallback: () -> Unit)

}
