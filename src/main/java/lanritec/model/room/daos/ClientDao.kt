/*
 * Declares access to the clients table, which saveClient keeps to a single row so that the first
 * row read yields the current client id.
 */
package lanritec.model.room.daos

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import lanritec.model.room.entities.ClientEntity

import io.reactivex.Observable
import io.reactivex.Single

@Dao
interface ClientDao {
    /**
     * Returns null on an empty table.
     */
    @Query("SELECT clientId FROM clients LIMIT 1")
    fun getClientId(): String?

    @Query("SELECT clientId FROM clients LIMIT 1")
    fun getClientIdStream(): Single<String?>

    @Query("SELECT * FROM clients")
    fun getClientStream(): Observable<List<ClientEntity>?>

    @Query("SELECT * FROM clients")
    fun getClients(): List<ClientEntity>?

    @Transaction
    fun saveClient(clientId : String, subscribeTopic : String)

}
