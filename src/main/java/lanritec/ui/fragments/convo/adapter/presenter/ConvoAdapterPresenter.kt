/*
 * Supplies the adapter with a live message stream and a one-shot avatar string for each channel.
 */
package lanritec.ui.fragments.convo.adapter.presenter

import lanritec.model.models.messages.messages.Message

import io.reactivex.Observable
import io.reactivex.Single

interface ConvoAdapterPresenter {
    fun getMessagesForChannel(channelCode: String) : Observable<List<Message>>
    fun getAvatarForChannel(channelCode: String): Single<String>
}
