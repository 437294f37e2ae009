/*
 * Hosts a three-page ViewPager under a bottom TabLayout, with its interactor and tab-switching
 * service injected from the shared component when the fragment is constructed. Once the view
 * exists, it attaches the pager adapter to the tabs and sets each tab's icon from Tab by ordinal.
 * It also passes a one-shot slug and conversation id from the arguments to the interactor. Switch
 * requests from the service move the pager to that tab's ordinal, through a subscription held in a
 * CompositeDisposable that is cleared with the view and disposed with the fragment.
 */
package lanritec.ui.fragments.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.inconvo_sdk.R
import lanritec.dependencyinjection.appservices.AppTabSwitchingService
import lanritec.extensions.onSelectionChanged
import lanritec.ui.fragments.main.interactor.FragmentMainInteractor
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class FragmentMain : Fragment() {

    init {
        // Injection runs during construction, so both lateinit fields are set before any lifecycle
        // callback reads them.
        fragmentMainComponent.inject(this)
    }

    @Inject
    lateinit var interactor: FragmentMainInteractor

    @Inject
    internal lateinit var appTabSwitchingService: AppTabSwitchingService

    private val disposable = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after super so that view is non-null here; the whole setup is skipped when there is
        // no activity or fragment manager, leaving no tabs.
        setUpPager(activity, fragmentManager)

        for (tab in Tab.values()) {
            // Tabs are matched by position, so Tab order must follow the adapter's page order;
            // when setup was skipped, getTabAt returns null and no icon is set.
            view.findViewById<TabLayout>(R.id.bottomBar).getTabAt(tab.ordinal)?.setIcon(tab.icon)
        }

        val args = arguments
        if (args != null) {
            val slug = args.getString("slug")
            val conversationId = args.getString("conov_id")
            // Removing both keys stops a recreated view from opening the same conversation again;
            // navigation happens only when both values are present.
            args.remove("slug")
            args.remove("conov_id")
            if (slug != null && conversationId != null) {
                interactor.navigateToConvo(slug = slug, convoId = conversationId)
            }
        }

        disposable.add(appTabSwitchingService.subscribeToSwitches {
            // Reads view with !!, which relies on onDestroyView clearing this subscription before
            // the view goes away.
            this@FragmentMain.view!!.findViewById<ViewPager>(R.id.viewPager).setCurrentItem(it.ordinal, true)
        })
    }

    private fun setUpPager(context: Context?, fragmentManager: FragmentManager?) {
        if (context != null && fragmentManager != null) {
            val pagerAdapter =
                    MainFragmentsAdapter(
                            childFragmentManager
                    )
            // A limit of 2 keeps all three pages alive whichever page is shown.
            view!!.findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = 2
            view!!.findViewById<ViewPager>(R.id.viewPager).adapter = pagerAdapter
            view!!.findViewById<TabLayout>(R.id.bottomBar).setupWithViewPager(view!!.findViewById(R.id.viewPager))

            // Reselecting position 0 scrolls the channel list to the top; selecting reports the
            // Tab name, so position 1 sends "Inbox".
            view!!.findViewById<TabLayout>(R.id.bottomBar).onSelectionChanged(
                    reselectedBlock = {
                        pagerAdapter.handleReselection(it.position)
                    },
                    selectedBlock = {
                        interactor.tabChanged(Tab.values()[it.position].name)
                    })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The switch subscription made with the view goes with it
        disposable.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A disposed container rejects later additions, so this only happens once the fragment
        // itself is finished.
        disposable.dispose()
    }
}
