/*
 * Sync completion callback: the received list, possibly null, is ignored, and the manager is only
 * asked to mark the entity's settings as synced.
 */
package `in`.elveza.settingsmigration

import `in`.elveza.settingsmigration.data.SettingModel
import `in`.elveza.settingsmigration.values.SettingEntity

internal class SyncAppSettingsForEntityHandler(
    private val manager: SettingsMigrationManager,
    private val entity: SettingEntity
) : suspend (List<SettingModel>?) -> Unit {

    override suspend operator fun invoke(p1: List<SettingModel>?) {
        manager.markSettingsForEntityAsSynced(entity)
    }

}
