/*
 * Replaces party rows in bulk and can empty the table.
 */
package `in`.elveza.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import `in`.elveza.pojo.room.Party

@Dao
interface PartyRoomDao {

    /**
     * REPLACE overwrites rows whose keys clash. Returns rowids in list order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(party: List<Party>): List<Long>

    /**
     * Removes every row; there is no filter.
     */
    @Query("DELETE FROM party")
    suspend fun delete()
}
