/*
 * Handles a notification that tells the app to refresh one settings entity from the server. For a
 * signed-in user, it parses the notification message into a payload and maps the payload's entity
 * to a pending-sync property. Then, on an IO coroutine, it sets that property to true, overrides
 * local settings with server settings, and sets the property back to false. The injector fills the
 * dependencies in the constructor, so they are ready before handleNotification reads them.
 */
package `in`.elveza.notification.notificationhandler

import android.content.Context
import com.google.gson.Gson
import `in`.elveza.analytics.Analytics
import `in`.elveza.framework.Injector
import `in`.elveza.pojo.CompanyObject
import `in`.elveza.pojo.NotificationData
import `in`.elveza.pojo.UpdateAppSettingNotificationPayload
import `in`.elveza.pojo.User
import `in`.elveza.settingsmigration.SettingsMigrationManager
import `in`.elveza.settingsmigration.data.SettingsLocalDataSourceImpl
import `in`.elveza.settingsmigration.values.SettingEntity
import `in`.elveza.settingsmigration.values.SettingsMigrationProperty
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UpdateAppSettingActionHandler : NotificationActionHandler {
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var settingsMigrationManager: SettingsMigrationManager

    /**
     * Fills the lateinit fields; handleNotification reads context at once, so without this inject
     * the first access would throw.
     */
    init {
        Injector.getComponent().inject(this)
    }

    override fun handleNotification(notification: NotificationData) {
        // If there is no current user, the notification is ignored; inside run, id is that user's
        // id and is paired with the notification's cid for the local data source.
        User.getCurrentUser(context)?.run {
            // Read before the launch, so the later company check compares against the company that
            // was current when the notification arrived.
            val mCurrentCompanyId = CompanyObject.getCurrCompanyId(context)
            val localDataSource = SettingsLocalDataSourceImpl(
                id,
                notification.cid,
                context
            )
            val notificationPayload =
                gson.fromJson<UpdateAppSettingNotificationPayload>(
                    notification.message,
                    UpdateAppSettingNotificationPayload::class.java
                )
            val settingEntity = SettingEntity.getEntityFor(notificationPayload.entity)
            // For an entity with no sync property, the message is logged, and because run is
            // inline the return exits handleNotification itself, so no coroutine starts.
            val property =
                SettingsMigrationProperty.getPropertyForShouldSyncOrNotAppSettingsForEntity(
                    settingEntity
                )
                    ?: run {
                        Analytics.log("Invalid entity: ${notificationPayload.entity}")
                        return
                    }
            // Flag the entity as pending sync, apply server settings when they concern
            // the user or the current company, then clear the flag.
            GlobalScope.launch(Dispatchers.IO) {
                localDataSource.putValueForKey(property, true)
                // A non-USER entity whose notification cid is not the current company stops here
                // with the flag left true. Example: current company A, notification for company B,
                // entity not USER, so only the flag write happens.
                if (settingEntity != SettingEntity.USER && notification.cid != mCurrentCompanyId)
                    return@launch
                // The flag goes back to false only after the override returns; if the override
                // throws, the flag stays true.
                settingsMigrationManager.overrideLocalSettingsWithServerSettings(settingEntity)
                localDataSource.putValueForKey(property, false)
            }
        }
    }
}
