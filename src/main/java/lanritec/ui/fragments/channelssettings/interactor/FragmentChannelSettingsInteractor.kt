/*
 * Contract for the settings screen: set channelCode, call leaveChannel, observe progress.
 */
package lanritec.ui.fragments.channelssettings.interactor

import androidx.lifecycle.LiveData

interface FragmentChannelSettingsInteractor{
    var channelCode: String?
    val progressBarLiveData: LiveData<Boolean>
    fun leaveChannel()
    fun clear()
}
