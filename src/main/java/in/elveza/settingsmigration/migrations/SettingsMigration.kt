/*
 * Every migration object implements this contract to give its properties to migrate, the tag that
 * groups them, and a version number.
 */
package `in`.elveza.settingsmigration.migrations

import `in`.elveza.settingsmigration.values.SettingTag
import `in`.elveza.settingsmigration.values.SettingsMigrationProperty

interface SettingsMigration {
    val propertiesToMigrate: List<SettingsMigrationProperty<*>>

    val groupTag: SettingTag

    val version: Int
}
