/*
 * Registers one tab listener that sends selections to selectedBlock and reselections to the
 * optional reselectedBlock. Unselection is ignored, and each call adds another listener.
 */
package lanritec.extensions

import com.google.android.material.tabs.TabLayout

inline fun TabLayout.onSelectionChanged(
    noinline reselectedBlock: ((TabLayout.Tab) -> Unit)? = null,
    crossinline selectedBlock: (TabLayout.Tab) -> Unit
) {
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) = selectedBlock(tab)
        override fun onTabReselected(tab: TabLayout.Tab) {
            reselectedBlock?.invoke(tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {}
    })
}
