/*
 * Observable holder for the reply text, which starts empty.
 */
package lanritec.ui.fragments.convo.state

import androidx.lifecycle.MutableLiveData

class FragmentConvoReplyTextLiveDataImpl : MutableLiveData<String>(), FragmentConvoReplyTextLiveData {

    override var replyText: String
        get() = value ?: ""
        set(value) {
            // The value is posted asynchronously, so the getter may briefly return the old text.
            postValue(value)
        }

    init {
        value = ""
    }
}
