/*
 * Runs the leave-channel flow: it looks up the channel's name by code, asks the user to confirm
 * through an alert, then calls the leave repository and navigates back to the channel list on
 * success. Both requests run on the io scheduler and deliver results on the main thread, while
 * progressBarLiveData tracks the leave request.
 */
package lanritec.ui.fragments.channelssettings.interactor

import android.util.Log
import androidx.lifecycle.MutableLiveData

import lanritec.dependencyinjection.appservices.AppAlertsService
import lanritec.dependencyinjection.appservices.AppNavigationService
import lanritec.dependencyinjection.appservices.AppSchedulersService
import lanritec.model.repository.channels.FetchChannelsRepo
import lanritec.model.repository.leavechannel.LeaveChannelRepository

internal class FragmentChannelSettingsInteractorImpl(
    private val leaveChannelRepository: LeaveChannelRepository,
    private val schedulersService: AppSchedulersService,
    private val navigationService: AppNavigationService,
    private val channelRepo: FetchChannelsRepo,
    private val alertsService: AppAlertsService
) : FragmentChannelSettingsInteractor {
    override val progressBarLiveData: MutableLiveData<Boolean> = MutableLiveData()
    override var channelCode: String? = null

    /**
     * Starts at false, so observers see the bar hidden before any attempt.
     */
    init {
        progressBarLiveData.value = false
    }

    override fun leaveChannel() {
        // Copied to a local for the null check; with no code nothing happens.
        val currentChannelCode = channelCode

        if (currentChannelCode != null) {
            channelRepo.getChannelsByCode(currentChannelCode)
                .subscribeOn(schedulersService.io)
                .observeOn(schedulersService.mainThread)
                .map { it.name }
                .subscribe(
                    { onChannelNameRetrieved(it) },
                    { Log.d("a", "a") }
                )
        }
    }

    private fun onChannelNameRetrieved(channelName: String?) {
        // Read again when the name arrives and captured by the alert callback, so later changes to
        // channelCode don't affect this leave.
        val currentChannelCode = channelCode
        if (channelName != null && currentChannelCode != null) {
            alertsService.showLeaveChannelAlert(channelName) {
                progressBarLiveData.postValue(true)
                leaveChannelRepository.leaveChannel(currentChannelCode)
                    .subscribeOn(schedulersService.io)
                    .observeOn(schedulersService.mainThread)
                    .subscribe(
                        {
                            // Success navigates and then hides the bar; failure only hides it.
                            navigationService.popToChannelsList()
                            progressBarLiveData.postValue(false)
                        },
                        {
                            progressBarLiveData.postValue(false)
                        }
                    )
            }
        }
    }

    override fun clear() {
        // Only resets the flag; a leave request already running still completes and may navigate.
        progressBarLiveData.postValue(false)
    }
}
