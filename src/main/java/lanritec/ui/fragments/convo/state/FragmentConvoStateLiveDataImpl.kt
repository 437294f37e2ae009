/*
 * Exposes the conversation header as observable state. Each setter copies the current state with
 * one field replaced and sets it at once, so setters must run on the main thread.
 */
package lanritec.ui.fragments.convo.state

import androidx.lifecycle.MutableLiveData

class FragmentConvoStateLiveDataImpl : MutableLiveData<FragmentConvoState>(), FragmentConvoStateLiveData {

    override var title: String
        get() = value?.title ?: ""
        set(value) {
            setValue(getValue()?.copy(title = value))
        }

    override var subtitle: String
        get() = value?.subtitle ?: ""
        set(value) {
            setValue(getValue()?.copy(subtitle = value))
        }

    override var avatarUrl: String
        get() = value?.avatarUrl ?: ""
        set(value) {
            setValue(getValue()?.copy(avatarUrl = value))
        }

    init {
        // Seeded here so the setters have a state to copy rather than null.
        value = FragmentConvoState()
    }
}
