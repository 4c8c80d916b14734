package `in`.elveza.abexperiment.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import `in`.elveza.abexperiment.data.local.entities.AbExperimentEntity

@Dao
internal interface AbExperimentDao {

    /**
     * Null when no row matches all three keys or the row is disabled. Room stores Boolean as an
     * integer, hence 1.
     */
    @Query("SELECT * FROM ab_experiment WHERE experimentId = :experimentId AND enabled = 1 AND category = :category AND component = :component")
    suspend fun findEnabledExperiment(experimentId: String, category : String, component: String): AbExperimentEntity?

    @Query("SELECT * FROM ab_experiment WHERE experimentId = :experimentId")
    suspend fun getAbExperimentById(experimentId: String): AbExperimentEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<AbExperimentEntity>)
}
