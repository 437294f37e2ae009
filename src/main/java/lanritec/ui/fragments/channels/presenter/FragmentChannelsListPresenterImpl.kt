/*
 * Connects the channel repository's streams to two LiveData lists and pages in more channels on
 * demand. Subscriptions for all channels and featured channels start at construction, and each
 * emission is posted to its LiveData. Later paging requests go into the same CompositeDisposable,
 * so calling dispose when the screen ends stops all of them together.
 */
package lanritec.ui.fragments.channels.presenter

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import lanritec.model.models.ChannelsListItem
import lanritec.model.repository.channels.FetchChannelsRepo
import lanritec.ui.fragments.channels.livedata.ChannelsListLiveData
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.atomic.AtomicBoolean

internal class FragmentChannelsListPresenterImpl(
    private val channelsRepo: FetchChannelsRepo,
    private val channelsListLiveData: ChannelsListLiveData
) : FragmentChannelsListPresenter {

    private val disposable = CompositeDisposable()
    /**
     * Set while a page fetch is in flight; compareAndSet lets only one request start at a time.
     */
    private val loading = AtomicBoolean(false)
    private val featuredChannelsLiveData = ChannelsListLiveData()

    init {
        initialise()
    }

    fun initialise() {
        disposable.add(
            channelsRepo.getAllChannels().subscribe({
                // postValue is used because it can be called from any thread, and the stream may
                // emit off the main thread.
                channelsListLiveData.postValue(it)
            }, {
                Log.e("ChannelLists", "Unable to retrieve normal channels", it)
            })
        )
        disposable.add(
            channelsRepo.getFeaturedChannels().subscribe({
                featuredChannelsLiveData.postValue(it)
            }, {
                Log.e("ChannelLists", "Unable to retrieve featured channels", it)
            })
        )
    }

    override fun observeChannelsList(
        lifecycleOwner: LifecycleOwner,
        observer: Observer<List<ChannelsListItem>>
    ) {
        channelsListLiveData.observe(lifecycleOwner, observer)
    }

    override fun observeFeaturedChannels(
        lifecycleOwner: LifecycleOwner,
        observer: Observer<List<ChannelsListItem>>
    ) {
        featuredChannelsLiveData.observe(lifecycleOwner, observer)
    }

    override fun handleChannelsScrolledToBottom() {
        // Nothing is fetched when the repository reports no more channels or a fetch is already
        // running. Only the caller that flips loading from false to true subscribes.
        if (channelsRepo.getMoreChannelsToFetch() && loading.compareAndSet(false, true)) {
            disposable.add(
                channelsRepo.fetchChannels().subscribe({
                    loading.compareAndSet(true, false)
                }, {
                    Log.e("ChannelLists", "Unable to retrieve more channels", it)
                    loading.compareAndSet(true, false)
                })
            )
        }
    }

    override fun dispose() {
        disposable.dispose()
    }
}
