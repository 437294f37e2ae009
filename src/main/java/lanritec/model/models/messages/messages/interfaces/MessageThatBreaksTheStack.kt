/*
 * Marker interface with no members, so only its type is checked.
 */
package lanritec.model.models.messages.messages.interfaces

interface MessageThatBreaksTheStack
