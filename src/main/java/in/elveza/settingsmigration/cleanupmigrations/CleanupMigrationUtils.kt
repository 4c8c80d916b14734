/*
 * Runs each pending clean-up migration once, gated by a stored clean-up version. The stored
 * version is read, every supplied migration whose version is above it runs in list order, and the
 * stored version is then set to 4.
 */
package `in`.elveza.settingsmigration.cleanupmigrations

import `in`.elveza.settingsmigration.data.SettingsLocalDataSource
import `in`.elveza.settingsmigration.values.SettingsMigrationProperty

object CleanupMigrationUtils {

    suspend fun executeCleanUpMigrationsIfNeeded(
        cleanupMigrations: List<CleanupMigration>,
        settingsDataSource: SettingsLocalDataSource
    ) {
        // The stored value must be a non-null Int, or the cast throws.
        val currentCleanupVersion =
            settingsDataSource.getValueForKey(SettingsMigrationProperty.APP_SETTINGS_MIGRATION_CLEANUP_VERSION) as Int
        val latestCleanupVersion = 4
        // For example, a stored version of 1 runs the version 2 and 4 migrations but skips version
        // 1. A stored version of 4 or more runs nothing and writes nothing.
        if (currentCleanupVersion < latestCleanupVersion) {
            // we have pending migrations
            cleanupMigrations
                .forEach { cleanupMigration ->
                    val pendingCleanUpRun =
                        currentCleanupVersion < cleanupMigration.getVersion()
                    if (pendingCleanUpRun) {
                        cleanupMigration.cleanUp()
                    }
                }
            // After successful run of migration need to update version
            settingsDataSource.putValueForKey(
                SettingsMigrationProperty.APP_SETTINGS_MIGRATION_CLEANUP_VERSION,
                latestCleanupVersion
            )
        }
    }
}
