/*
 * Copies the legacy remove-business-footer flag into the settings store as clean-up version 1. The
 * legacy key is the current company id, an underscore and the property's local key. It is the bare
 * local key when no current company is found.
 */
package `in`.elveza.settingsmigration.cleanupmigrations

import android.content.Context
import com.norritro.androidcore.config.LocalConfig
import `in`.elveza.framework.ElveZaApplication
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.settingsmigration.data.SettingsLocalDataSource
import `in`.elveza.settingsmigration.values.SettingsMigrationProperty

class RemoveBizFooterPropertyCleanupMigration(
    val context: Context,
    val settingsLocalDataSource: SettingsLocalDataSource
) : CleanupMigration {

    override fun getVersion(): Int {
        return 1
    }

    override suspend fun cleanUp() {
        val application = ElveZaApplication.getInstance()
        val currentCompany = CompanyObject.getCurrCompany(application)
        val storageKey = currentCompany?.let {
            "${currentCompany.companyId}_${SettingsMigrationProperty.REMOVE_BIZ_FOOTER.localKey}"
        } ?: SettingsMigrationProperty.REMOVE_BIZ_FOOTER.localKey
        // A missing legacy entry yields the property default, or false when that default is null.
        val value = LocalConfig.getBooleanValue(
            application,
            storageKey,
            SettingsMigrationProperty.REMOVE_BIZ_FOOTER.defaultValue ?: false
        )

        // The value is always written and nothing is queued as an unsaved setting.
        settingsLocalDataSource.putValueForKey(SettingsMigrationProperty.REMOVE_BIZ_FOOTER, value)
    }
}
