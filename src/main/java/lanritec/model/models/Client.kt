/*
 * Immutable value pairing a client id with its subscribe topic.
 */
package lanritec.model.models

data class Client(val clientId: String, val subscribeTopic: String)
