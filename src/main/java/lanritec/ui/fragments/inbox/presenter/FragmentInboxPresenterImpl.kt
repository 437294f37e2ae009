/*
 * Subscribes to the repository's joined-channel stream as soon as it is constructed and pushes
 * each list into LiveData, from which the is-empty flag is mapped. Observers follow the lifecycle
 * owner they pass in. The stream subscription lasts until dispose is called.
 */
package lanritec.ui.fragments.inbox.presenter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations

import lanritec.logChannelsList
import lanritec.model.repository.joinedchannels.JoinedChannelsRepo
import lanritec.model.room.entities.JoinedChannel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

internal class FragmentInboxPresenterImpl(
    joinedChannelsRepo: JoinedChannelsRepo
): FragmentInboxPresenter {

    /**
     * Starts empty, so observers see isEmpty true before the first emission arrives.
     */
    val joinedChannelsLiveData = MutableLiveData<List<JoinedChannel>>(emptyList())
    val isEmptyLiveData: LiveData<Boolean> = Transformations.map(joinedChannelsLiveData) { it.isEmpty() }
    private val disposable = CompositeDisposable()

    init {
        disposable.add(
            joinedChannelsRepo.getJoinedChannels()
            .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        list ->
                        logChannelsList(this, "RECEIVING ${list.size} ITEMS")
                        // postValue is required because this callback runs on an IO thread. If
                        // several lists arrive before the main thread runs, only the latest is
                        // delivered.
                        joinedChannelsLiveData.postValue(list)
                    },
                    {}
                )
        )
    }

    override fun observeIsEmpty(
        lifecycleOwner: LifecycleOwner,
        observer: Observer<Boolean>
    ) {
        isEmptyLiveData.observe(lifecycleOwner, observer)
    }

    override fun observeChannelsList(
        lifecycleOwner: LifecycleOwner,
        observer: Observer<List<JoinedChannel>>
    ) {
        joinedChannelsLiveData.observe(lifecycleOwner, observer)
    }

    override fun dispose() {
        disposable.dispose()
    }
}
