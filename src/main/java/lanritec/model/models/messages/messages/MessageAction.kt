/*
 * Holds one selectable action of a message and exposes its text and payload through
 * ConvoAdapterAction.
 */
package lanritec.model.models.messages.messages

import lanritec.ui.fragments.convo.adapter.interactor.ConvoAdapterAction

data class MessageAction(
    val id: String,
    val type: String,
    val media_uri: String?,
    val url: String?,
    override val text: String?,
    val isCorrectAnswer: Boolean?,
    override val payload: String?
) : ConvoAdapterAction
