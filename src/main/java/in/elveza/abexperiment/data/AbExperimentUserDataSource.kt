package `in`.elveza.abexperiment.data

import android.content.Context
import android.content.SharedPreferences

/**
 * Keeps the experiment user's ids, the last sync time and the migration flag in the feature's own
 * preferences file.
 */
internal class AbExperimentUserDataSource(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun setLastSyncedTimeInMillis(timeInMillis: Long) {
        preferences.edit().putLong(KEY_LAST_SYNCED_TIME, timeInMillis).apply()
    }

    /**
     * 0 until the first successful sync.
     */
    fun getLastSyncedTime(): Long = preferences.getLong(KEY_LAST_SYNCED_TIME, 0L)

    fun setAnonymousId(anonymousId: String?) {
        preferences.edit().putString(KEY_ANONYMOUS_ID, anonymousId).apply()
    }

    fun getAnonymousId(): String? = preferences.getString(KEY_ANONYMOUS_ID, null)

    fun setUserId(userId: String?) {
        preferences.edit().putString(KEY_USER_ID, userId).apply()
    }

    fun removeUserId() {
        preferences.edit().remove(KEY_USER_ID).apply()
    }

    fun getUserId(): String? = preferences.getString(KEY_USER_ID, null)

    /**
     * Whether the experiments must be fetched again for a changed user, regardless of the
     * re-fetch interval.
     */
    fun setUserMigration(isRequired: Boolean) {
        preferences.edit().putBoolean(KEY_USER_MIGRATION_REQUIRED, isRequired).apply()
    }

    fun isUserMigrated(): Boolean = preferences.getBoolean(KEY_USER_MIGRATION_REQUIRED, false)

    /**
     * Removes the ids, the sync time and the flag. commit, so it is done when this returns.
     */
    fun clearData() {
        preferences.edit().clear().commit()
    }

    private companion object {
        const val PREFERENCES_NAME = "ab_experiment_user_data"
        const val KEY_LAST_SYNCED_TIME = "last_synced_time"
        const val KEY_ANONYMOUS_ID = "anonymous_id"
        const val KEY_USER_ID = "user_id"
        const val KEY_USER_MIGRATION_REQUIRED = "user_migration_required"
    }
}
