@file:JvmName("NetworkAutoReminderJobsKt")

package `in`.elveza.ar_reports.data.model.network

import `in`.elveza.ar_reports.data.model.AutoReminderJob

/**
 * Parses the wrapped jobs; a null jobs list yields null, not empty.
 */
fun NetworkAutoReminderJobs.parse(): List<AutoReminderJob>? {
    return this.jobs?.parse()
}
