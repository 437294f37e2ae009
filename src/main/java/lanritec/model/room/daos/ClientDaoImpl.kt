/*
 * Implements ClientDao with Room and keeps the registered client as the only row of the clients
 * table.
 */
package lanritec.model.room.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import lanritec.model.room.entities.ClientEntity

import io.reactivex.Observable
import io.reactivex.Single

@Dao
abstract class ClientDaoImpl : ClientDao {

    @Query("SELECT clientId FROM clients LIMIT 1")
    abstract override fun getClientId(): String?

    @Query("SELECT clientId FROM clients LIMIT 1")
    abstract override fun getClientIdStream(): Single<String?>

    @Query("SELECT * FROM clients")
    abstract override fun getClientStream(): Observable<List<ClientEntity>?>

    @Query("SELECT * FROM clients")
    abstract override fun getClients(): List<ClientEntity>?

    @Transaction
    override fun saveClient(clientId : String, subscribeTopic : String) {
        // Clearing first inside the same transaction leaves exactly the new client afterwards, so
        // LIMIT 1 in getClientId has one row to return, and readers never see the table empty in
        // between.
        deleteAllClients()
        insertClient(ClientEntity(clientId = clientId, subscribeTopic = subscribeTopic))
    }

    @Query("DELETE FROM clients")
    abstract fun deleteAllClients()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertClient(client: ClientEntity)

}
