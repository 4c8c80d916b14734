/*
 * Holds the data for one settings migration: fourteen invoice-share properties, grouped under the
 * INVOICE_SHARE tag, at version 4. As a stateless object, it only provides these values through
 * the SettingsMigration contract.
 */
package `in`.elveza.settingsmigration.migrations

import `in`.elveza.settingsmigration.values.SettingTag
import `in`.elveza.settingsmigration.values.SettingsMigrationProperty

object InvoiceShareSettingsMigration : SettingsMigration {
    /**
     * A get() that calls listOf, so each read builds a new list and no single instance is shared
     * between readers; the order is the order written here.
     */
    override val propertiesToMigrate: List<SettingsMigrationProperty<*>>
        get() = listOf(
            SettingsMigrationProperty.INVOICE_TITLE,
            SettingsMigrationProperty.INCLUDE_CONSIGNEE_DETAILS,
            SettingsMigrationProperty.INCLUDE_GST_COLUMN,
            SettingsMigrationProperty.INCLUDE_HSN_OR_SAC,
            SettingsMigrationProperty.INCLUDE_BATCH_DETAILS,
            SettingsMigrationProperty.INCLUDE_COLUMN_PART_NUMBER,
            SettingsMigrationProperty.INCLUDE_DISCOUNT,
            SettingsMigrationProperty.INCLUDE_ITEM_DESCRIPTION,
            SettingsMigrationProperty.INCLUDE_TAX_TABLE,
            SettingsMigrationProperty.INCLUDE_ALTERNATE_COMPANY,
            SettingsMigrationProperty.INVOICE_DECLARATION,
            SettingsMigrationProperty.INCLUDE_NARRATION,
            SettingsMigrationProperty.HAS_TURNED_ON_INVOICE_AUTO_SHARE_AT_LEAST_ONCE,
            SettingsMigrationProperty.INVOICE_AUTO_SHARE_FEATURE_ENABLED_FOR_USER_AT,
        )
    override val groupTag: SettingTag
        get() = SettingTag.INVOICE_SHARE
    /**
     * Fixed at 4, while ShareSettingsMigration returns 5, so the two migrations carry different
     * numbers.
     */
    override val version: Int
        get() = 4
}
