/*
 * Abstracts how an AppDatabase is obtained for a given Context.
 */
package lanritec.model.room.providers

import android.content.Context
import lanritec.model.room.AppDatabase

interface AppDatabaseProvider {

    fun getDatabase(context: Context): AppDatabase

}
