/*
 * Gives the inbox its channel list and an is-empty flag as lifecycle-bound observations, plus
 * dispose to stop the feed.
 */
package lanritec.ui.fragments.inbox.presenter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import lanritec.model.room.entities.JoinedChannel

interface FragmentInboxPresenter {
    fun observeIsEmpty(lifecycleOwner: LifecycleOwner, observer: Observer<Boolean>)
    fun observeChannelsList(lifecycleOwner: LifecycleOwner, observer: Observer<List<JoinedChannel>>)
    fun dispose()
}
