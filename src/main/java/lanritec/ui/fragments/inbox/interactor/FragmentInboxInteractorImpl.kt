/*
 * Turns inbox taps into app-level moves. A channel tap opens that channel's conversation by its
 * code. The check-channels action switches the main screen to the channel list tab.
 */
package lanritec.ui.fragments.inbox.interactor

import lanritec.dependencyinjection.appservices.AppNavigationService
import lanritec.dependencyinjection.appservices.AppTabSwitchingService
import lanritec.ui.fragments.main.Tab

internal class FragmentInboxInteractorImpl(
    private val appNavigationService: AppNavigationService,
    private val appTabSwitchingService: AppTabSwitchingService
): FragmentInboxInteractor {

    override fun channelClicked(channelCode: String) {
        appNavigationService.navigateToConvo(channelCode)
    }

    override fun checkChannelsClicked() {
        appTabSwitchingService.switchTab(Tab.ChannelList)
    }
}
