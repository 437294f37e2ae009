/*
 * Shows the joined channels and forwards user actions. The presenter pushes the channel list and
 * an emptiness flag, which fill the adapter and switch between the list and the placeholder.
 * Channel taps and the check-channels button go to the interactor.
 */
package lanritec.ui.fragments.inbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.inconvo_sdk.R

import lanritec.extensions.onClick
import lanritec.model.room.entities.JoinedChannel
import lanritec.ui.fragments.inbox.adapter.InboxAdapter
import lanritec.ui.fragments.inbox.dagger.fragmentInboxComponent
import lanritec.ui.fragments.inbox.interactor.FragmentInboxInteractor
import lanritec.ui.fragments.inbox.presenter.FragmentInboxPresenter

import javax.inject.Inject

class FragmentInbox : Fragment() {

    @Inject
    lateinit var interactor: FragmentInboxInteractor

    @Inject
    lateinit var presenter: FragmentInboxPresenter

    /**
     * Built before injection, but the lambda reads interactor only when a channel is tapped, and
     * init has filled it by then.
     */
    private val adapter: InboxAdapter = InboxAdapter { channelCode ->
        interactor.channelClicked(channelCode)
    }

    init {
        // Runs at construction, so both injected fields are set before any lifecycle callback uses
        // them.
        fragmentInboxComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_inbox, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.channelsHolder).let {
            it.adapter = adapter
        }

        // Bound to viewLifecycleOwner, so the observers are dropped when the view is destroyed and
        // are not duplicated when it is recreated.
        presenter.observeChannelsList(viewLifecycleOwner, Observer<List<JoinedChannel>> { list ->
            adapter.items = list
        })

        presenter.observeIsEmpty(viewLifecycleOwner, ChannelsVisibilityObserver(view))

        view.findViewById<Button>(R.id.checkChannelsButton).onClick {
            interactor.checkChannelsClicked()
        }
    }
}
