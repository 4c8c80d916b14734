/*
 * Lists the settings migrations and builds lookup maps from them once, when the object is first
 * used: local key and remote key to property, and property to the set of migration group tags. The
 * manager reads these maps to turn server keys back into properties and to attach tags to uploads.
 */
package `in`.elveza.settingsmigration

import `in`.elveza.settingsmigration.migrations.InvoiceShareSettingsMigration
import `in`.elveza.settingsmigration.migrations.SettingsMigration
import `in`.elveza.settingsmigration.migrations.ShareSettingsMigration
import `in`.elveza.settingsmigration.values.SettingTag
import `in`.elveza.settingsmigration.values.SettingsMigrationProperty

object SettingsMigrationValues {
    val migrations: List<SettingsMigration> = listOf(
        InvoiceShareSettingsMigration,
        ShareSettingsMigration
    )

    private val _localKeyToMigrationPropertyMap = mutableMapOf<String, SettingsMigrationProperty<*>>()
    val localKeyToMigrationPropertyMap: Map<String, SettingsMigrationProperty<*>> = _localKeyToMigrationPropertyMap

    private val _remoteKeyToMigrationPropertyMap = mutableMapOf<String, SettingsMigrationProperty<*>>()
    val remoteKeyToMigrationPropertyMap: Map<String, SettingsMigrationProperty<*>> = _remoteKeyToMigrationPropertyMap

    private val _propertyToTagsMap = mutableMapOf<SettingsMigrationProperty<*>, MutableSet<SettingTag>>()
    val propertyToTagsMap: Map<SettingsMigrationProperty<*>, Set<SettingTag>> = _propertyToTagsMap

    /**
     * A property listed in several migrations keeps one entry per key but collects the group tag
     * of every migration that lists it.
     */
    init {
        for (migration in migrations) {
            for (property in migration.propertiesToMigrate) {
                _localKeyToMigrationPropertyMap[property.localKey] = property
                _remoteKeyToMigrationPropertyMap[property.remoteKey] = property
                if (_propertyToTagsMap[property] == null) {
                    _propertyToTagsMap[property] = mutableSetOf()
                }
                val tag = migration.groupTag
                _propertyToTagsMap[property]?.add(tag)
            }
        }
    }

    const val MIGRATION_VERSION = 5
    /**
     * One below MIGRATION_VERSION, so 4 while the migration version is 5.
     */
    const val CLEANUP_VERSION = MIGRATION_VERSION - 1
}
