/*
 * A LiveData of channel items that starts with an empty list rather than null.
 */
package lanritec.ui.fragments.channels.livedata

import androidx.lifecycle.MutableLiveData
import lanritec.model.models.ChannelsListItem

internal class ChannelsListLiveData : MutableLiveData<List<ChannelsListItem>>() {

    init {
        value = listOf()
    }

}
