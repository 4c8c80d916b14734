package `in`.elveza.settingsmigration.values

import `in`.elveza.R
import `in`.elveza.core.AmountInDecimalMode
import `in`.elveza.enums.CurrencyFormat
import `in`.elveza.framework.ElveZaApplication
import `in`.elveza.pojo.BankAccountDetails
import `in`.elveza.pojo.Currency

/**
 * Each subclass is a singleton object pairing a local key with a remote key, the entity it belongs
 * to, and a fallback value. Client-only properties pass one key as both localKey and remoteKey.
 * Some server properties also reuse the same string for both, while others rename the local key on
 * the remote side, for example invoice_header to invoice_title. For a nullable T such as String?
 * or Int?, valueType still names the non-null class, so nullability is carried only by T.
 * Int::class.java and Long::class.java name the primitive classes. Defaults are evaluated once,
 * when each object is first accessed. DEFAULT_CURRENCY takes the first entry in CURRENCY_LIST's
 * iteration order and is null if that map is empty. INVOICE_DECLARATION reads a string resource
 * through ElveZaApplication.getInstance(), so the application must be reachable the first time
 * that object is touched. The text is then fixed for the process and does not follow a later
 * resource change unless initializeDefaultValue replaces it.
 */
sealed class SettingsMigrationProperty<T>(
    val localKey: String,
    val remoteKey: String,
    val entity: SettingEntity,
    var defaultValue: T?,
    val valueType: Class<out T>
) {
    /**
     * Initialize default value.
     */
    fun initializeDefaultValue(defaultValue: T?) {
        // Because every property is an object, this replaces the default for all readers in the
        // process, not for one use site. Passing null is accepted even where T is non-null, such
        // as Boolean, since the field is typed T?.
        this.defaultValue = defaultValue
    }

    /**
     * Base class for client only properties.
     */
    sealed class ClientOnlyProperty<T>(
        key: String,
        entity: SettingEntity,
        defaultValue: T?,
        valueType: Class<out T>
    ) : SettingsMigrationProperty<T>(key, key, entity, defaultValue, valueType)

    /**
     * Base class for server properties.
     */
    sealed class ServerProperty<T>(
        localKey: String,
        remoteKey: String,
        entity: SettingEntity,
        defaultValue: T?,
        valueType: Class<out T>
    ) : SettingsMigrationProperty<T>(localKey, remoteKey, entity, defaultValue, valueType)


    // region: client only properties

    /**
     * Should sync app settings stored in [SettingEntity.USER] entity or not.
     */
    object SHOULD_SYNC_USER_ENTITY_APP_SETTINGS : ClientOnlyProperty<Boolean>(
        key = "should_sync_user_entity_app_settings",
        entity = SettingEntity.USER,
        defaultValue = false,
        valueType = Boolean::class.java
    )

    /**
     * Should sync app settings stored in [SettingEntity.COMPANY] entity or not.
     */
    object SHOULD_SYNC_COMPANY_ENTITY_APP_SETTINGS : ClientOnlyProperty<Boolean>(
        key = "should_sync_company_entity_app_settings",
        entity = SettingEntity.COMPANY,
        defaultValue = false,
        valueType = Boolean::class.java
    )

    /**
     * Should sync app settings stored in [SettingEntity.USER_COMPANY] entity or not.
     */
    object SHOULD_SYNC_USER_COMPANY_ENTITY_APP_SETTINGS : ClientOnlyProperty<Boolean>(
        key = "should_sync_user_company_entity_app_settings",
        entity = SettingEntity.USER_COMPANY,
        defaultValue = false,
        valueType = Boolean::class.java
    )

    /**
     * Last data sync status code.
     */
    object LAST_DATA_SYNC_STATUS_CODE : ClientOnlyProperty<String?>(
        key = "last_data_sync_status_code",
        entity = SettingEntity.COMPANY,
        defaultValue = null,
        valueType = String::class.java
    )

    /**
     * Time at which app settings were last synced.
     */
    object LAST_APP_SETTINGS_SYNCED_TIME : ClientOnlyProperty<Long>(
        key = "last_app_settings_synced_time",
        entity = SettingEntity.COMPANY,
        defaultValue = 0L,
        valueType = Long::class.java
    )

    /**
     * Version of migration.
     */
    object APP_SETTINGS_MIGRATION_VERSION : ClientOnlyProperty<Int>(
        key = "app_settings_migration_version",
        entity = SettingEntity.COMPANY,
        defaultValue = 0,
        valueType = Int::class.java
    )

    /**
     * Version of migration cleanup.
     */
    object APP_SETTINGS_MIGRATION_CLEANUP_VERSION : ClientOnlyProperty<Int>(
        key = "app_settings_migration_cleanup_version",
        entity = SettingEntity.COMPANY,
        defaultValue = 0,
        valueType = Int::class.java
    )

    // endregion: client only properties

    // region: server properties

    /**
     * Should include item description or not.
     */
    object INCLUDE_ITEM_DESCRIPTION : ServerProperty<Boolean>(
        localKey = "invoice_share_show_item_desc_setting",
        remoteKey = "invoice_include_item_description",
        entity = SettingEntity.COMPANY,
        defaultValue = true,
        valueType = Boolean::class.java
    )

    /**
     * Should include alternate quantity or not.
     */
    object INCLUDE_ALTERNATE_COMPANY : ServerProperty<Boolean>(
        localKey = "invoice_share_show_alternate_quantity_setting",
        remoteKey = "invoice_include_alternate_quantity",
        entity = SettingEntity.COMPANY,
        defaultValue = true,
        valueType = Boolean::class.java
    )

    /**
     * Should include discount or not.
     */
    object INCLUDE_DISCOUNT : ServerProperty<Boolean>(
        localKey = "invoice_share_show_discount_setting",
        remoteKey = "invoice_include_discount",
        entity = SettingEntity.COMPANY,
        defaultValue = true,
        valueType = Boolean::class.java
    )

    /**
     * Should include tax table or not.
     */
    object INCLUDE_TAX_TABLE : ServerProperty<Boolean>(
        localKey = "invoice_share_show_tax_table_setting",
        remoteKey = "invoice_include_tax_table",
        entity = SettingEntity.COMPANY,
        defaultValue = true,
        valueType = Boolean::class.java
    )

    /**
     * Should include batch details or not.
     */
    object INCLUDE_BATCH_DETAILS : ServerProperty<Boolean>(
        localKey = "invoice_share_batches_setting",
        remoteKey = "invoice_include_batch_details",
        entity = SettingEntity.COMPANY,
        defaultValue = true,
        valueType = Boolean::class.java
    )

    /**
     * Should include consignee details or not.
     */
    object INCLUDE_CONSIGNEE_DETAILS : ServerProperty<Boolean>(
        localKey = "invoice_consignee_setting",
        remoteKey = "invoice_include_consignee_details",
        entity = SettingEntity.COMPANY,
        defaultValue = true,
        valueType = Boolean::class.java
    )

    /**
     * Should include column part number or not.
     */
    object INCLUDE_COLUMN_PART_NUMBER : ServerProperty<Boolean>(
        localKey = "invoice_share_show_part_no_Setting",
        remoteKey = "invoice_include_column_part_number",
        entity = SettingEntity.COMPANY,
        defaultValue = false,
        valueType = Boolean::class.java
    )

    /**
     * Should include narration or not.
     */
    object INCLUDE_NARRATION : ServerProperty<Boolean>(
        localKey = "invoice_narration_setting",
        remoteKey = "invoice_include_narration",
        entity = SettingEntity.COMPANY,
        defaultValue = false,
        valueType = Boolean::class.java
    )

    /**
     * Should include gst column or not.
     */
    object INCLUDE_GST_COLUMN : ServerProperty<Boolean>(
        localKey = "invoice_share_gst_tax_settings",
        remoteKey = "invoice_include_gst_column",
        entity = SettingEntity.COMPANY,
        defaultValue = false,
        valueType = Boolean::class.java
    )

    /**
     * Should include hsn or sac or not.
     */
    object INCLUDE_HSN_OR_SAC : ServerProperty<Boolean>(
        localKey = "invoice_hsn_sac_settings",
        remoteKey = "invoice_include_hsn_or_sac",
        entity = SettingEntity.COMPANY,
        defaultValue = false,
        valueType = Boolean::class.java
    )

    /**
     * Should remove biz analyst footer or not.
     */
    object REMOVE_BIZ_FOOTER : ServerProperty<Boolean>(
        localKey = "footer_setting",
        remoteKey = "share_remove_elveza_footer",
        entity = SettingEntity.USER,
        defaultValue = false,
        valueType = Boolean::class.java
    )

    /**
     * Default currency.
     */
    object DEFAULT_CURRENCY : ServerProperty<Currency?>(
        localKey = "current_currency",
        remoteKey = "share_default_currency",
        entity = SettingEntity.COMPANY,
        defaultValue = Currency.CURRENCY_LIST.entries.firstOrNull()?.value,
        valueType = Currency::class.java
    )

    /**
     * Currency format.
     */
    object CURRENCY_FORMAT : ServerProperty<String?>(
        localKey = "selected_currency_format",
        remoteKey = "share_currency_format",
        entity = SettingEntity.COMPANY,
        defaultValue = CurrencyFormat.DEFAULT_CURRENCY_FORMAT.displayText,
        valueType = String::class.java
    )

    /**
     * Invoice title selected.
     */
    object INVOICE_TITLE : ServerProperty<String?>(
        localKey = "invoice_header",
        remoteKey = "invoice_title",
        entity = SettingEntity.COMPANY,
        defaultValue = "TAX INVOICE",
        valueType = String::class.java
    )

    /**
     * Invoice declaration.
     */
    object INVOICE_DECLARATION : ServerProperty<String?>(
        localKey = "invoice_terms_message",
        remoteKey = "invoice_declaration",
        entity = SettingEntity.COMPANY,
        defaultValue = ElveZaApplication.getInstance()
            .getString(R.string.invoice_declaration),
        valueType = String::class.java
    )

    /**
     * Decimal digits.
     */
    object DECIMAL_DIGITS : ServerProperty<Int?>(
        localKey = "decimal_point_applicable",
        remoteKey = "share_decimal_digits",
        entity = SettingEntity.COMPANY,
        defaultValue = 2,
        valueType = Int::class.java
    )

    /**
     * Amount in decimal mode.
     */
    object AMOUNT_IN_DECIMALS_MODE : ServerProperty<String?>(
        localKey = "share_amount_in_decimals",
        remoteKey = "share_amount_in_decimals",
        entity = SettingEntity.COMPANY,
        defaultValue = AmountInDecimalMode.DISPLAY_DECIMAL_IF_APPLICABLE_VALUE.text,
        valueType = String::class.java
    )

    /**
     * Bank account details selected by user.
     */
    object SELECTED_BANK_DETAILS : ServerProperty<BankAccountDetails?>(
        localKey = "selected_bank_details",
        remoteKey = "selected_bank_details",
        entity = SettingEntity.COMPANY,
        defaultValue = null,
        valueType = BankAccountDetails::class.java
    )

    /**
     * Should share bank account details or not.
     */
    object SHARE_BANK_ACCOUNT_DETAILS : ServerProperty<Boolean>(
        localKey = "share_bank_account_details",
        remoteKey = "share_bank_account_details",
        entity = SettingEntity.COMPANY,
        defaultValue = false,
        valueType = Boolean::class.java
    )

    /**
     * Regards message.
     */
    object SHARE_REGARDS_MESSAGE_V2 : ServerProperty<String?>(
        localKey = "share_regards_message_v2",
        remoteKey = "share_regards_message_v2",
        entity = SettingEntity.USER_COMPANY,
        defaultValue = null,
        valueType = String::class.java
    )

    /**
     * Time at which invoice auto share feature was enabled for user.
     */
    object INVOICE_AUTO_SHARE_FEATURE_ENABLED_FOR_USER_AT : ServerProperty<Long>(
        localKey = "invoice_auto_share_feature_open_for_user_at",
        remoteKey = "invoice_auto_share_feature_open_for_user_at",
        entity = SettingEntity.USER,
        defaultValue = 0L,
        valueType = Long::class.java
    )

    /**
     * Has turned on invoice auto share at least once or not.
     */
    object HAS_TURNED_ON_INVOICE_AUTO_SHARE_AT_LEAST_ONCE : ServerProperty<Boolean>(
        localKey = "has_user_enabled_invoice_auto_share_feature_atleast_once",
        remoteKey = "has_user_enabled_invoice_auto_share_feature_atleast_once",
        entity = SettingEntity.USER,
        defaultValue = false,
        valueType = Boolean::class.java
    )

    // endregion: server properties

    companion object {
        // Maps an entity to the client-only flag that records whether its app settings should be
        // synced. The result is typed SettingsMigrationProperty<*> because the flags share no
        // narrower static type with the other entries. Callers must handle null.
        fun getPropertyForShouldSyncOrNotAppSettingsForEntity(
            entity: SettingEntity
        ): SettingsMigrationProperty<*>? {
            // This `when` is used as an expression with no else branch, so adding a SettingEntity
            // value stops compilation here until it is mapped. Each entity keeps exactly one flag.
            return when (entity) {
                // The USER flag is stored under the USER entity itself, like the other two flags
                // below.
                SettingEntity.USER -> SHOULD_SYNC_USER_ENTITY_APP_SETTINGS
                SettingEntity.COMPANY -> SHOULD_SYNC_COMPANY_ENTITY_APP_SETTINGS
                SettingEntity.USER_COMPANY -> SHOULD_SYNC_USER_COMPANY_ENTITY_APP_SETTINGS
                // UNKNOWN has no sync flag, so callers get null rather than a guessed entity's
                // flag.
                SettingEntity.UNKNOWN -> null
            }
        }
    }
}
