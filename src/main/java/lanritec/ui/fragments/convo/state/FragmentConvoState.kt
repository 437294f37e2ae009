/*
 * Immutable header data for the conversation screen, with every field defaulting to empty.
 */
package lanritec.ui.fragments.convo.state

data class FragmentConvoState(
        val title: String = "",
        val subtitle: String = "",
        val avatarUrl: String = ""
)
