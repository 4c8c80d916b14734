/*
 * Local store for migrated settings: typed reads and writes per property, an overload that also
 * records a SettingModel's update time, and a lookup of that timestamp.
 */
package `in`.elveza.settingsmigration.data

import `in`.elveza.settingsmigration.values.SettingsMigrationProperty

interface SettingsLocalDataSource {
    suspend fun getValueForKey(property: SettingsMigrationProperty<*>): Any?
    suspend fun putValueForKey(property: SettingsMigrationProperty<*>, value: SettingModel)
    suspend fun putValueForKey(property: SettingsMigrationProperty<*>, value: Any?)
    suspend fun getLastUpdateTimeStampForProperty(property: SettingsMigrationProperty<*>): Long
    fun getLocalKey(migrationProperty: SettingsMigrationProperty<*>): String
}
