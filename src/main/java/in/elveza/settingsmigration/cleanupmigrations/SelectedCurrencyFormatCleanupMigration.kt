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
        // Read from the bare local key, not one prefixed by a company id.
        val value = LocalConfig.getStringValue(
            context,
            SettingsMigrationProperty.CURRENCY_FORMAT.localKey
        )
        // The legacy currency-format string moves unchanged under AMOUNT_IN_DECIMALS_MODE; a null
        // is passed as is.
        settingsLocalDataSource.putValueForKey(
            SettingsMigrationProperty.AMOUNT_IN_DECIMALS_MODE,
            value
        )
    }
}
