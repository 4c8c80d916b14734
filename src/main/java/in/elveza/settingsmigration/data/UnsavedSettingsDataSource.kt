/*
 * Declares a suspendable store for locally held settings, addressed either by SettingEntity or by
 * migration property, where each write can set a dirty flag. Queries that return dirty settings
 * are paired with calls that mark properties not dirty or clear them. Of all the members, only
 * getLocalKey is not a suspend function.
 */
package `in`.elveza.settingsmigration.data

import `in`.elveza.settingsmigration.values.SettingEntity
import `in`.elveza.settingsmigration.values.SettingsMigrationProperty

interface UnsavedSettingsDataSource {
    suspend fun getAllAppSettingsMarkedAsDirty(): List<SettingModel>

    suspend fun getAllSettingsForEntity(entity: SettingEntity): List<SettingModel>

    suspend fun clearAllSettingsForProperties(properties: List<SettingsMigrationProperty<*>>)

    fun getLocalKey(property: SettingsMigrationProperty<*>): String

    suspend fun markSettingAsNotDirtyForProperty(property: SettingsMigrationProperty<*>)

    suspend fun getAllSettingsForEntityWhichAreDirty(entity: SettingEntity): List<SettingModel>

    /**
     * markAsDirty decides whether this write is flagged dirty; putSettings takes the same flag for
     * a whole list.
     */
    suspend fun putSetting(entity: SettingEntity, setting: SettingModel, markAsDirty: Boolean)

    suspend fun clearSettingForProperty(property: SettingsMigrationProperty<*>)

    suspend fun getSetting(property: SettingsMigrationProperty<*>): SettingModel?
    suspend fun markSettingsAsNotDirtyForProperties(properties: List<SettingsMigrationProperty<*>>)
    suspend fun clearAllPropertiesWhichAreMarkedDirtyForEntity(entity: SettingEntity)

    suspend fun putSettings(entity: SettingEntity, settings: List<SettingModel>, markAsDirty: Boolean)
}
