/*
 * Reads the old integer decimal-display mode for the current company from LocalConfig and writes
 * it to the settings store as the mode's text. If the stored code or the property's default text
 * maps to no mode, DISPLAY_DECIMAL_FORCEFULLY is used.
 */
package `in`.elveza.settingsmigration.cleanupmigrations

import android.content.Context

import com.norritro.androidcore.config.LocalConfig

import `in`.elveza.core.AmountInDecimalMode
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.settingsmigration.data.SettingsLocalDataSource
import `in`.elveza.settingsmigration.values.SettingsMigrationProperty

class ShareAmountInDecimalsCleanupMigration(
    val context: Context,
    val settingsLocalDataSource: SettingsLocalDataSource,
) :
    CleanupMigration {
    override fun getVersion(): Int = 1

    // Copies the old per-company decimal display flag into the settings store.
    override suspend fun cleanUp() {
        val currCompany = CompanyObject.getCurrCompany(context)
        // With a current company whose id is "42", the key is "42_decimal_show_value"; with no
        // current company, the key has no prefix.
        val oldFlagKey = currCompany?.let { it.companyId + "_decimal_show_value" } ?: "decimal_show_value"
        val defaultMode = AmountInDecimalMode.getModeForText(SettingsMigrationProperty.AMOUNT_IN_DECIMALS_MODE.defaultValue)
        val settingValue = AmountInDecimalMode.getModeForCode(
            LocalConfig.getIntValue(context, oldFlagKey, (defaultMode ?: AmountInDecimalMode.DISPLAY_DECIMAL_FORCEFULLY).code)
        )
        // The store receives the mode's text rather than its integer code, matching how the
        // property's default is expressed.
        settingsLocalDataSource.putValueForKey(SettingsMigrationProperty.AMOUNT_IN_DECIMALS_MODE, (settingValue ?: AmountInDecimalMode.DISPLAY_DECIMAL_FORCEFULLY).text)
    }
}
