/*
 * Holds three notification states and looks one up by its name.
 */
package `in`.elveza.enums

enum class NotificationStatus
{
    SUCCESS,
    PENDING,
    ERROR;

    companion object {
        /**
         * Ignores case, so "pending" gives PENDING, and any unknown text gives null.
         */
        fun getNotificationStatusForText(text: String): NotificationStatus ?{
            for (status in NotificationStatus.values()) {
                if(text.equals(status.name,true)) {
                    return status
                }
            }
            return null;
        }
    }
}
