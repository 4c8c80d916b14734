/*
 * Reads and writes rows of the settings table, which are found by a `key` column and carry a 0/1
 * is_dirty flag. Callers insert or replace settings and set the flag for a key. They read flagged
 * rows for the whole table or for one value_domain, then clear the flag by key, by key list, by
 * domain with company and/or user, or for every row. Deletes remove rows by key.
 */
package `in`.elveza.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import `in`.elveza.pojo.room.AppSetting
import `in`.elveza.settingsmigration.values.SettingEntity

@Dao
interface AppSettingRoomDao {
    /**
     * Uses Room's default abort strategy, so inserting a row whose primary key already exists
     * throws instead of overwriting it.
     */
    @Insert
    fun insert(setting: AppSetting)

    /**
     * REPLACE deletes any row whose key clashes and writes the new one, so sending the same list
     * again leaves one copy of each row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(settings: List<AppSetting>)

    /**
     * `key` is quoted so SQLite reads it as the column name; returns null when no row matches.
     */
    @Query("SELECT * FROM settings where `key`=:key")
    fun getAppSettingForKey(key: String): AppSetting?

    @Query("SELECT * FROM settings where is_dirty=1")
    fun getAllAppSettingsMarkedAsDirty(): List<AppSetting>

    @Query("SELECT * FROM settings where value_domain=:entity and is_dirty=1")
    fun getAllSettingsForEntityWhichAreDirty(entity: SettingEntity): List<AppSetting>

    @Query("SELECT * FROM settings where value_domain=:entity")
    fun getAppSettingsForEntity(entity: SettingEntity): List<AppSetting>

    @Query("UPDATE settings set is_dirty=1 where `key`=:key")
    fun markAppSettingAsDirty(key: String)

    @Query("UPDATE settings set is_dirty=0 where `key`=:key")
    fun markAppSettingAsNotDirty(key: String)

    /**
     * Room expands the list into one bind parameter per key, and an empty list matches no rows.
     */
    @Query("UPDATE settings set is_dirty=0 where `key` in (:keys)")
    fun markAppSettingsAsNotDirty(keys: List<String>)

    /**
     * All three filters must match; the two queries below drop userId or companyId to clear more
     * rows.
     */
    @Query("UPDATE settings set is_dirty=0 where value_domain=:entity and company_id=:companyId and added_by=:userId")
    fun clearAllPropertiesMarkedDirtyForEntity(entity: SettingEntity, companyId: String, userId: String)

    @Query("UPDATE settings set is_dirty=0 where value_domain=:entity and company_id=:companyId")
    fun clearAllPropertiesMarkedDirtyForEntityAndCompany(entity: SettingEntity, companyId: String)

    @Query("UPDATE settings set is_dirty=0 where value_domain=:entity and added_by=:userId")
    fun clearAllPropertiesMarkedDirtyForEntityAndUser(entity: SettingEntity, userId: String)

    @Query("UPDATE settings set is_dirty=0 where is_dirty=1")
    fun clearAllPropertiesWhichAreMarkedDirty()

    @Query("DELETE FROM settings where `key`=:key")
    fun clearSetting(key: String)

    /**
     * Same list expansion as markAppSettingsAsNotDirty; an empty list deletes nothing.
     */
    @Query("DELETE FROM settings where `key` in (:keys)")
    fun clearAllSettingsForGivenKeys(keys: List<String>)
}
