package `in`.elveza.settingsmigration.cleanupmigrations

import android.content.Context
import com.norritro.androidcore.config.LocalConfig
import `in`.elveza.settingsmigration.data.SettingsLocalDataSource
import `in`.elveza.settingsmigration.values.SettingsMigrationProperty

class SelectedCurrencyFormatCleanupMigration(
    val context: Context,
    val settingsLocalDataSource: SettingsLocalDataSource
) : CleanupMigration {

    override fun getVersion(): Int {
        return 1
    }

    override suspend fun cleanUp() {
        // Read from the bare local key, not one prefixed by a company id. Without a legacy value
        // nothing is migrated, as in SelectedBankAccountDetailsCleanupMigration.
        val value = LocalConfig.getStringValue(
            context,
            SettingsMigrationProperty.CURRENCY_FORMAT.localKey
        ) ?: return
        // The legacy currency-format string moves unchanged under CURRENCY_FORMAT.
        settingsLocalDataSource.putValueForKey(
            SettingsMigrationProperty.CURRENCY_FORMAT,
            value
        )
    }
}
