/*
 * Defines the Room database for the ab_experiment table and builds it under a fixed file name;
 * callers reach the stored rows through its DAO.
 */
package `in`.elveza.abexperiment.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import `in`.elveza.abexperiment.data.local.dao.AbExperimentDao
import `in`.elveza.abexperiment.data.local.entities.AbExperimentEntity

@Database(entities = [AbExperimentEntity::class], version = 1)
internal abstract class AbExperimentDatabase : RoomDatabase() {

    abstract fun abExperimentDao() : AbExperimentDao

    companion object {
        private const val databaseName = "ab_experiment_db"

        /**
         * Will create db class instance.
         * Note: Any db call must always be performed in background thread.
         */
        fun buildDatabase(context: Context): AbExperimentDatabase {
            // No migrations are given, so a schema version change drops and recreates the tables
            // and discards every stored experiment.
            return Room.databaseBuilder(context, AbExperimentDatabase::class.java, databaseName)
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
