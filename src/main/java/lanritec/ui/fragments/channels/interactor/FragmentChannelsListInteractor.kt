package lanritec.ui.fragments.channels.interactor

/**
 * Contract for the channels list screen's navigation and teardown actions.
 */
interface FragmentChannelsListInteractor {
    fun enterChannel(channelCode:String)
    fun destroy()
}
