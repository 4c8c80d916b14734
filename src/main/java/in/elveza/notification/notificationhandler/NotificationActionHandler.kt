/*
 * Contract for handlers that carry out the action a received notification names.
 */
package `in`.elveza.notification.notificationhandler

import `in`.elveza.pojo.NotificationData

interface NotificationActionHandler {
    fun handleNotification(notification: NotificationData)
}
