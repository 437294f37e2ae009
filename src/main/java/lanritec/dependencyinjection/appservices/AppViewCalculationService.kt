/*
 * Declares size calculations: a message's width and a bottom menu item's height from its text.
 */
package lanritec.dependencyinjection.appservices

import lanritec.model.models.messages.messages.Message

internal interface AppViewCalculationService {

    fun getMessageWidth(message: Message): Int

    fun getBottomMenuItemHeight(title: String, description: String): Int

}
