/*
 * Handles the server's reply after a stale-data upload error by retrying the upload, unless the
 * handler was built to drop the local changes, in which case it does nothing.
 */
package `in`.elveza.settingsmigration

import `in`.elveza.settingsmigration.data.SettingModel
import `in`.elveza.settingsmigration.values.SettingEntity

internal class StaleDataErrorUploadHandler(
    private val dropChangesOnFailure: Boolean,
    private val settingsToBeUploaded: List<SettingModel>,
    private val manager: SettingsMigrationManager,
    private val entity: SettingEntity
) : suspend (List<SettingModel>?) -> Unit {

    // Re-uploads the local changes, taking the server's timestamps where the server has the key.
    override suspend operator fun invoke(settingsFromServer: List<SettingModel>?) {
        if (!dropChangesOnFailure) {
            manager.uploadSettingsForEntity(
                entity, settingsToBeUploaded.map { settingModel ->
                    SettingModel(
                        key = settingModel.key,
                        value = settingModel.value,
                        tags = settingModel.tags,
                        lastUpdatedAt = if (settingsFromServer != null) {
                            // Example: a local key stamped 100 whose server copy is stamped 250 is
                            // sent with 250 and the local value; a key the server lacks keeps 100.
                            settingsFromServer.firstOrNull { it.key == settingModel.key }?.lastUpdatedAt
                                ?: settingModel.lastUpdatedAt
                        } else {
                            // A null server list leaves every timestamp as it was locally.
                            settingModel.lastUpdatedAt
                        })
                }, true
            )
        }
    }

}
