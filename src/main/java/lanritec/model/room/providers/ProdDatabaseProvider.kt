/*
 * Builds a named, on-disk Room database on the first call and returns that same instance
 * afterwards.
 */
package lanritec.model.room.providers

import android.content.Context
import androidx.room.Room
import lanritec.config.Constants
import lanritec.model.room.AppDatabase

/**
 * This variable is private to the file, so every ProdDatabaseProvider shares it, and the context
 * passed on later calls is ignored.
 */
private lateinit var database: AppDatabase

class ProdDatabaseProvider : AppDatabaseProvider {


    override fun getDatabase(context: Context): AppDatabase {

        if (!::database.isInitialized) {
            // If no migration exists for a schema change, the database drops and rebuilds its
            // tables; queries may also run on the main thread.
            database = Room.databaseBuilder(context, AppDatabase::class.java, Constants.DATABASE_NAME)
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build()
        }

        return database
    }

}
