package lanritec.dependencyinjection.appservices

/**
 * Alert hook, with the leave confirmation's ok action passed in as a callback.
 */
internal interface AppAlertsService {

    fun showLeaveChannelService(channelName: String, okCallback: () -> Unit)

}
