/*
 * Contract for observable reply text that can be read and written as a property.
 */
package lanritec.ui.fragments.convo.state

import lanritec.commoninterfaces.LiveDataInterface

interface FragmentConvoReplyTextLiveData : LiveDataInterface<String> {

    var replyText: String
}
