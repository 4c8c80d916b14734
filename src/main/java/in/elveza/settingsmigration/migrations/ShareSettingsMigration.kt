/*
 * Holds the data for the share migration: eight share-related properties, the SHARE tag and
 * version 5, all provided through the SettingsMigration contract.
 */
package `in`.elveza.settingsmigration.migrations

import `in`.elveza.settingsmigration.values.SettingTag
import `in`.elveza.settingsmigration.values.SettingsMigrationProperty

object ShareSettingsMigration : SettingsMigration {
    /**
     * Each read calls listOf again, so every access returns a new list of the same eight
     * properties.
     */
    override val propertiesToMigrate: List<SettingsMigrationProperty<*>>
        get() = listOf(
            SettingsMigrationProperty.SHARE_BANK_ACCOUNT_DETAILS,
            SettingsMigrationProperty.SELECTED_BANK_DETAILS,
            SettingsMigrationProperty.REMOVE_BIZ_FOOTER,
            SettingsMigrationProperty.AMOUNT_IN_DECIMALS_MODE,
            SettingsMigrationProperty.DECIMAL_DIGITS,
            SettingsMigrationProperty.CURRENCY_FORMAT,
            SettingsMigrationProperty.DEFAULT_CURRENCY,
            SettingsMigrationProperty.SHARE_REGARDS_MESSAGE_V2,
        )
    override val groupTag: SettingTag
        get() = SettingTag.SHARE
    override val version: Int
        get() = 5
}
