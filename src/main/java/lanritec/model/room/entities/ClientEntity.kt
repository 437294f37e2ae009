/*
 * Holds a client's id and subscribe topic, all defaulted for empty construction.
 */
package lanritec.model.room.entities

data class ClientEntity(
    var id: Long = 0,
    var clientId: String = "",
    var subscribeTopic: String = ""
)
