package `in`.elveza.settingsmigration

import `in`.elveza.fragment.core.exception.Failure
import `in`.elveza.settingsmigration.data.SettingModel
import `in`.elveza.settingsmigration.values.SettingEntity
import `in`.elveza.settingsmigration.values.SettingsMigrationProperty

suspend fun SettingsMigrationManager.updateSettings(
    propertyAndValueMap: Map<SettingsMigrationProperty<*>, Any?>
) {
    // One upload per entity, carrying every setting of that entity from the map; properties of
    // other entities go in separate uploads.
    propertyAndValueMap.entries.groupBy { (property, _) ->
        property.entity
    }.forEach { (entity, entries) ->
        val settings = mutableListOf<SettingModel>()
        entries.forEach { (property, value) ->
            val key = property.remoteKey
            val tags = SettingsMigrationValues.propertyToTagsMap[property]?.map { it.tagText }
            val lastUpdateTimeStamp =
                localDataSource.getLastUpdateTimeStampForProperty(property).toLong()
            val setting = SettingModel(key, value, tags, lastUpdateTimeStamp)
            // Each setting is stored locally and recorded as unsaved before the upload starts, so
            // both stores hold it whatever the upload's result.
            localDataSource.putValueForKey(property, setting)
            unsavedSettingsDataSource.putSetting(entity, setting, true)
            settings.add(setting)
        }
        uploadSettingsForEntity(entity, settings)
    }
}

suspend fun SettingsMigrationManager.handleUploadFailure(
    failure: Failure,
    entity: SettingEntity,
    settings: List<SettingModel>,
    dropChangesOnFailure: Boolean
) {
    handleUploadAppSettingsError(failure, entity, settings, dropChangesOnFailure)
}

suspend fun SettingsMigrationManager.saveUploadedSettings(
    settings: List<SettingModel>?
) {
    // Throws if any key is not a known remote key, and does so before anything is cleared or
    // saved.
    val properties = settings?.map { setting ->
        SettingsMigrationValues.remoteKeyToMigrationPropertyMap[setting.key]!!
    }
    // A null list clears nothing but is still passed on to saveSettingsLocally.
    properties?.let { unsavedSettingsDataSource.clearAllSettingsForProperties(it) }
    saveSettingsLocally(settings)
}
