/*
 * Text and payload of a tapped action; either may be null.
 */
package lanritec.ui.fragments.convo.adapter.interactor

interface ConvoAdapterAction {
    val text: String?
    val payload: String?
}
