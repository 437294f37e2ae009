/*
 * Contract for saving one incoming message entity, reporting a Long result asynchronously.
 */
package lanritec.model.repository.incomingmessages

import lanritec.model.room.entities.MessageEntity

import io.reactivex.Single

internal interface IncomingMessagesRepo {
    fun saveIncomingMessage(message: MessageEntity): Single<Long>
}
