/*
 * Holds the Room queries for the ab_experiment table: a lookup of an enabled row by three columns,
 * a lookup by id, and a bulk insert.
 */
package `in`.elveza.abexperiment.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import `in`.elveza.abexperiment.data.local.entities.AbExperimentEntity

@Dao
internal interface AbExperimentDao {

    /**
     * Only rows whose enabled column is 1 match, and when several match, Room returns the first
     * row the query yields.
     */
    @Query("SELECT * FROM ab_experiment WHERE category = :category AND type = :type AND component = :component AND enabled = 1")
    suspend fun findEnabledExperiment(category: String, type: String, component: String): AbExperimentEntity?

    @Query("SELECT * FROM ab_experiment WHERE experimentId = :experimentId")
    suspend fun getAbExperimentById(experimentId: String): AbExperimentEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<AbExperimentEntity>)
}
