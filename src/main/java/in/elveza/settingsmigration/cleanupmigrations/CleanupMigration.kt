package `in`.elveza.settingsmigration.cleanupmigrations

/**
 * We use clean-up version number to track
 * if any migrations are pending. For example if
 * migration version is 1, it will check if clean-up version is above 1.
 * If it is, nothing is done as the migration was already run before.
 * If not, it will run this clean-up migration and update the clean-up version
 *
 * In practice this clean-up would either do a clean-up of local storage or
 * rearrange values coming from legacy code or configuration like LocalConfig
 *
 */
interface CleanupMigration {

    /**
     * Migration version is used to keep track of pending migration
     * and never runs older migrations which were already run.
     *
     * @return Migration version for migration tracking and running incremental migrations
     */
    fun getVersion(): Int
    /**
     * Called only when the stored clean-up version is below getVersion(). A failure leaves the
     * version unchanged, so every pending migration runs again next start.
     */
    suspend fun cleanUp()
}
