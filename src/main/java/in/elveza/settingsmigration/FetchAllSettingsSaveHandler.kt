/*
 * Success callback for a settings fetch: the list is saved through the manager first, then passed
 * to the optional follow-up, which is skipped when null.
 */
package `in`.elveza.settingsmigration

import `in`.elveza.settingsmigration.data.SettingModel

internal class FetchAllSettingsSaveHandler(
    private val manager: SettingsMigrationManager,
    private val postSuccessfulResult: (suspend (List<SettingModel>) -> Unit)?
) : suspend (List<SettingModel>) -> Unit {
    override suspend operator fun invoke(settings: List<SettingModel>) {
        manager.saveSettingsLocally(settings)
        postSuccessfulResult?.invoke(settings)
    }
}
