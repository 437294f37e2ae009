package lanritec.ui.fragments.main

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import lanritec.ui.fragments.channels.FragmentChannelsList
import lanritec.ui.fragments.inbox.FragmentInbox
import lanritec.ui.fragments.settings.FragmentSettings

/**
 * Only the visible page is resumed; the other pages stay started.
 */
class MainFragmentsAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Pages are created along with the adapter. A channel list the fragment manager already holds
     * (a view made again, a restore) takes this one's place in instantiateItem, so
     * handleReselection reaches the page shown.
     */
    private var fragmentChannelsList = FragmentChannelsList()
    private val fragmentInbox = FragmentInbox()
    private val fragmentSettings = FragmentSettings()

    override fun getItem(position: Int): Fragment =
        when (position) {
            0 -> fragmentChannelsList
            1 -> fragmentInbox
            else -> fragmentSettings
        }

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        super.instantiateItem(container, position).also { if (it is FragmentChannelsList) fragmentChannelsList = it }

    override fun getCount(): Int = 3

    /**
     * Only the first tab reacts to reselection.
     */
    fun handleReselection(position: Int) {
        if (position == 0) {
            fragmentChannelsList.scrollToTop()
        }
    }
}
