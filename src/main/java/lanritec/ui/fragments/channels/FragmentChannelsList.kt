/*
 * Shows the channel grid below an auto-advancing pager of featured channels. Both adapters call
 * the interactor when a channel is picked. The presenter feeds both lists through LiveData bound
 * to the view lifecycle and is told when the grid nears its end. The grid's offset callback
 * resizes the square pager. A 5-second timer pages the carousel until onDestroyView disposes it.
 */
package lanritec.ui.fragments.channels

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.inconvo_sdk.R
import lanritec.ui.InconvoActivity
import lanritec.ui.fragments.channels.adapter.ChannelsListAdapter
import lanritec.ui.fragments.channels.adapter.ChannelsListRecyclerView
import lanritec.ui.fragments.channels.dagger.fragmentChannelsListComponent
import lanritec.ui.fragments.channels.featured.FeaturedChannelsAdapter
import lanritec.ui.fragments.channels.featured.FeaturedChannelsHandler
import lanritec.ui.fragments.channels.featured.FeaturedScroller
import lanritec.ui.fragments.channels.interactor.FragmentChannelsListInteractor
import lanritec.ui.fragments.channels.presenter.FragmentChannelsListPresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class FragmentChannelsList : Fragment() {
    /**
     * Holds the carousel timer subscription that onDestroyView disposes.
     */
    var disposable: Disposable? = null
    /**
     * Reads interactor only when a channel is tapped, which is after injection, so building the
     * adapters in field initialisers is fine.
     */
    private val enterChannelCallback = {channelCode:String ->interactor.enterChannel(channelCode)}
    private val adapter = ChannelsListAdapter(enterChannelCallback)
    private val featuredAdapter = FeaturedChannelsAdapter(enterChannelCallback)
    @Inject lateinit var interactor: FragmentChannelsListInteractor
    @Inject internal lateinit var presenter: FragmentChannelsListPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_channels_list, container,  false)
        rootView.findViewById<ChannelsListRecyclerView>(R.id.channelsHolder).adapter = adapter
        activity?.run {
            // Two spans per row: headers use both, left and right channels one each.
            val layoutManager = GridLayoutManager(activity, 2)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup(){
                override fun getSpanSize(position: Int): Int {
                   val viewType = adapter.getItemViewType(position)
                    // Category headers take the full row, channels take half of it
                    return when(viewType){
                        ChannelsListAdapter.VIEW_TYPE_HEADER ->{
                            2
                        }
                        ChannelsListAdapter.VIEW_TYPE_CHANNELS_LEFT,
                        ChannelsListAdapter.VIEW_TYPE_CHANNELS_RIGHT ->{
                            1
                        }else ->{
                        -1
                    }
                    }
                }

            }
            rootView.findViewById<ChannelsListRecyclerView>(R.id.channelsHolder).layoutManager = layoutManager
        }
        // Injection comes before any presenter call below, and the scroll and offset callbacks
        // only fire after layout.
        fragmentChannelsListComponent.inject(this)
        rootView.findViewById<ViewPager>(R.id.featuredTopPager).adapter = featuredAdapter
        // Keeps up to 7 pages on each side of the current one alive instead of recreating them.
        rootView.findViewById<ViewPager>(R.id.featuredTopPager).offscreenPageLimit = 7
        rootView.findViewById<ViewPager>(R.id.featuredTopPager).addOnPageChangeListener(FeaturedChannelsHandler(featuredAdapter, rootView.findViewById<ViewPager>(R.id.featuredTopPager)))

        /**
         * Updating ViewPager scroll speed
         */
        try {
            // Swaps ViewPager's private scroller by reflection. If the field is missing or
            // inaccessible, the exception is logged and the default scroll speed stays.
            val scrollerField = ViewPager::class.java.getDeclaredField("mScroller")
            scrollerField.isAccessible = true
            val scroller = FeaturedScroller(requireActivity(), AccelerateDecelerateInterpolator())
            scrollerField.set(rootView.findViewById<ViewPager>(R.id.featuredTopPager), scroller)
        }catch (e:Exception){
            e.printStackTrace()
        }
        rootView.findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(rootView.findViewById<ViewPager>(R.id.featuredTopPager))
        // The grid's reported offset becomes the pager's side length.
        rootView.findViewById<ChannelsListRecyclerView>(R.id.channelsHolder).offsetChangedCallback = { updateFeaturedHeight(it) }
        rootView.findViewById<ChannelsListRecyclerView>(R.id.channelsHolder).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                (recyclerView.layoutManager as? GridLayoutManager)?.apply{
                    // Preloads six items ahead. With 40 items, last visible 33 gives 39 and no
                    // call, while 34 gives 40 and calls. The call repeats on every scroll event
                    // inside that range.
                    var lastVisibleItemPosition = this.findLastVisibleItemPosition()
                    val totalItemCount = this.itemCount
                    // An empty grid never asks for more.
                    if (totalItemCount > 0){
                        lastVisibleItemPosition+=6
                        if (lastVisibleItemPosition >= totalItemCount) {
                            presenter.handleChannelsScrolledToBottom()
                        }
                    }
                }

            }
        })
        presenter.observeChannelsList(viewLifecycleOwner, Observer {
            adapter.items = it
        })
        presenter.observeFeaturedChannels(viewLifecycleOwner, Observer {
            featuredAdapter.items = it
            // With 3 featured items, tabs 0 and 4 are hidden and tabs 1–3 stay visible. getTabAt
            // returns null for a missing index, so the safe calls skip it.
            rootView.findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)?.view?.isGone = true
            rootView.findViewById<TabLayout>(R.id.tabLayout).getTabAt(it.size + 1)?.view?.isGone = true
            // Starts on page 1, the first visible tab.
            rootView.findViewById<ViewPager>(R.id.featuredTopPager).setCurrentItem(1, true)
        })


        // timer emits once, and repeat() resubscribes, so the pager advances one page every 5 s.
        // It is disposed with the view, in onDestroyView.
        disposable =  Observable.timer(5,TimeUnit.SECONDS).repeat().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe{
            // observeOn makes this step run on the main thread, as ViewPager needs.
            rootView.findViewById<ViewPager>(R.id.featuredTopPager).setCurrentItem(rootView.findViewById<ViewPager>(R.id.featuredTopPager).currentItem + 1, true)
        }
        // Runs once after 300 ms. With width 1080 the pager becomes 1081 x 1081 and is shifted by
        // -0.5.
        rootView.postDelayed({
            updateFeaturedHeight(InconvoActivity.screenWidth.toFloat() + 1)
        } , 300)
        return rootView
    }

    /**
     * Makes the pager a square of the given side and shifts it left by half the extra width to
     * keep it centred. With screen 1080 and side 1296: 1296 x 1296, translationX -108.
     */
    private fun updateFeaturedHeight(side: Float = InconvoActivity.screenWidth.toFloat()) {
        // While the fragment has no view, every step here does nothing.
        val layoutParams = view?.findViewById<ViewPager>(R.id.featuredTopPager)?.layoutParams
        layoutParams?.apply {
            height = side.toInt()
        }
        layoutParams?.apply {
            this.width = side.toInt()
        }

        view?.findViewById<ViewPager>(R.id.featuredTopPager)?.layoutParams = layoutParams
        view?.findViewById<ViewPager>(R.id.featuredTopPager)?.translationX =
            -(side - InconvoActivity.screenWidth)/2
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The LiveData observers stop by themselves through viewLifecycleOwner, but the timer must
        // be disposed by hand.
        disposable?.dispose()
    }

    fun scrollToTop() {
        // Throws if called while the fragment has no view.
        view!!.findViewById<ChannelsListRecyclerView>(R.id.channelsHolder).smoothScrollToPosition(0)
        view!!.findViewById<ChannelsListRecyclerView>(R.id.channelsHolder).flingToTop()

    }
}
