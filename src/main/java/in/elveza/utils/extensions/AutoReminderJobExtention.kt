/*
 * Turns a reminder job's fields into display strings: a formatted time and a status key.
 */
package `in`.elveza.utils.extensions

import `in`.elveza.ar_reports.data.model.AutoReminderJob
import `in`.elveza.utils.Utils

fun AutoReminderJob.getJobTime(): String {
    return Utils.getDayAndMonth(this.time)
}

/**
 * Order matters. A known status wins. Otherwise any non-empty email, SMS or WhatsApp list gives
 * null, so "CommunicationNotSent" appears only when all three are null or empty and notSentList
 * has entries.
 */
fun AutoReminderJob.getJobStatus(): String? {
    return when {
        status == AutoReminderJob.Status.SUCCESS -> "Success"
        status == AutoReminderJob.Status.FAILED -> "Failed"
        status == AutoReminderJob.Status.PARTIAL_SUCCESS -> "PartialSuccess"
        !emailList.isNullOrEmpty() -> null
        !smsList.isNullOrEmpty() -> null
        !whatsAppList.isNullOrEmpty() -> null
        !notSentList.isNullOrEmpty() -> "CommunicationNotSent"
        else -> null
    }
}
