/*
 * Seeds the SHARE_REGARDS_MESSAGE_V2 setting from legacy storage as clean-up version 4. If the
 * setting already holds a non-empty string, it stops. Otherwise it takes the company-prefixed
 * legacy config value, falling back to the footer ShareUtils builds from the current Realm. It
 * writes that value into local settings and queues the same value as a dirty unsaved setting
 * tagged SHARE.
 */
package `in`.elveza.settingsmigration.cleanupmigrations

import android.content.Context
import com.norritro.androidcore.config.LocalConfig
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.settingsmigration.data.SettingModel
import `in`.elveza.settingsmigration.data.SettingsLocalDataSource
import `in`.elveza.settingsmigration.data.UnsavedSettingsDataSource
import `in`.elveza.settingsmigration.values.SettingTag
import `in`.elveza.settingsmigration.values.SettingsMigrationProperty
import `in`.elveza.utils.RealmUtils
import `in`.elveza.utils.ShareUtils

class RegardsMessageEntityChangeMigration(
    private val context: Context,
    private val settingsLocalDataSource: SettingsLocalDataSource,
    private val unsavedSettingsDataSource: UnsavedSettingsDataSource
) : CleanupMigration {

    override fun getVersion(): Int {
        return 4
    }

    override suspend fun cleanUp() {
        val currentCompanyId = CompanyObject.getCurrCompanyId(context)
        // A null stored value or an empty string lets the migration go on; only a non-empty string
        // stops it.
        if (
            (settingsLocalDataSource.getValueForKey(
                SettingsMigrationProperty.SHARE_REGARDS_MESSAGE_V2
            ) as String?)?.isEmpty() == false
        ) {
            // A value is already present, nothing to migrate
            return
        }

        val currentRegardsValue = LocalConfig.getStringValue(
            context,
            "${currentCompanyId}_share_signature_message"
        )
        // The run block executes eagerly, so the Realm is opened, the footer is built and the
        // Realm is closed even when a legacy value exists.
        val defaultRegardsValue = run {
            val realm = RealmUtils.getCurrentRealm()
            ShareUtils.getFooter(realm, context).also {
                RealmUtils.close(realm)
            }
        }
        val initialValue = currentRegardsValue ?: defaultRegardsValue
        // This stops only when both sources are null; trim returns non-null for any string, so a
        // blank value is still written.
        if (initialValue?.trim() == null) return

        settingsLocalDataSource.putValueForKey(
            SettingsMigrationProperty.SHARE_REGARDS_MESSAGE_V2,
            initialValue
        )

        // The unsaved entry is keyed by the property's entity and remote key and carries the same
        // value as the local write.
        unsavedSettingsDataSource.putSetting(
            SettingsMigrationProperty.SHARE_REGARDS_MESSAGE_V2.entity,
            SettingModel(
                key = SettingsMigrationProperty.SHARE_REGARDS_MESSAGE_V2.remoteKey,
                value = initialValue,
                tags = listOf(SettingTag.SHARE.tagText),
                0L
            ),
            markAsDirty = true
        )
    }
}
