/*
 * Applies one property change: builds a SettingModel from the remote key, mapped tag texts and
 * stored last-update time, writes it locally, and for server properties also records it as unsaved
 * and uploads it.
 */
package `in`.elveza.settingsmigration

import `in`.elveza.settingsmigration.data.SettingModel
import `in`.elveza.settingsmigration.values.SettingsMigrationProperty

import kotlinx.coroutines.CoroutineScope

internal class UpdateSettingInSyncAction(
    private val property: SettingsMigrationProperty<*>,
    private val propertyValue: Any?,
    private val manager: SettingsMigrationManager
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val settingModel = SettingModel(
            key = property.remoteKey,
            value = propertyValue,
            tags = SettingsMigrationValues.propertyToTagsMap[property]?.map { it.tagText },
            lastUpdatedAt = manager.localDataSource.getLastUpdateTimeStampForProperty(property = property),
        )
        manager.localDataSource.putValueForKey(property as SettingsMigrationProperty<Any>, settingModel)
        // Non-server properties stop after the local write.
        if(property !is SettingsMigrationProperty.ServerProperty) return
        manager.unsavedSettingsDataSource.putSetting(property.entity, settingModel, true)
        manager.uploadSettingsForEntity(property.entity, listOf(settingModel))
    }

}
