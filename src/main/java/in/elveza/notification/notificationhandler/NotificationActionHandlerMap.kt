/*
 * Maps a notification action to a new handler instance each call; only UPDATE_APP_SETTING has a
 * handler, and any other action yields null.
 */
package `in`.elveza.notification.notificationhandler

import `in`.elveza.pojo.NotificationData

class NotificationActionHandlerMap {
    fun getActionHandlerFor(action: NotificationData.NotificationAction): NotificationActionHandler? {
        return when (action) {
            NotificationData.NotificationAction.UPDATE_APP_SETTING -> {
                UpdateAppSettingActionHandler()
            }
            else -> null
        }
    }
}
