/*
 * Builds an in-memory Room database once and returns it on every later call; its data is lost when
 * the process ends.
 */
package lanritec.model.room.providers

import android.content.Context
import androidx.room.Room
import lanritec.model.room.AppDatabase

private lateinit var database: AppDatabase

class TestDatabaseProvider : AppDatabaseProvider {

    // in memory db for testing
    override fun getDatabase(context: Context): AppDatabase {
        // This instance is kept apart from the production one, because each file's private
        // variable is a separate variable.
        if (!::database.isInitialized) {
            database =
                Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java)
                    .fallbackToDestructiveMigration()
                    .build()
        }

        return database
    }

}
