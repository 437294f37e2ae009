/*
 * Contract exposing the conversation header as LiveData, with one property per field.
 */
package lanritec.ui.fragments.convo.state

import lanritec.commoninterfaces.LiveDataInterface

interface FragmentConvoStateLiveData : LiveDataInterface<FragmentConvoState> {

    var title: String
    var subtitle: String
    var avatarUrl: String
}
