/*
 * Converts network reminder jobs into AutoReminderJob models. The list form parses each job and
 * keeps the non-null results. The single form checks the id, fills a missing time and maps the
 * status string to a Status constant.
 */
@file:JvmName("NetworkAutoReminderJobKt")

package `in`.elveza.ar_reports.data.model.network

import `in`.elveza.ar_reports.data.model.AutoReminderJob

fun List<NetworkAutoReminderJob>.parse(): List<AutoReminderJob>{
    // The output list never holds nulls and can be shorter than the input.
    return mapNotNull { it?.parse() }
}

// Jobs without an id are dropped; an unknown status maps to null.
fun NetworkAutoReminderJob.parse(): AutoReminderJob? {
    if(_id.isNullOrEmpty()) return null
    // A missing time falls back to the current clock in milliseconds, so two parses of the same
    // job can differ.
    return AutoReminderJob(
        _id = _id,
        time = this.time ?: System.currentTimeMillis(),
        emailList = this.emailList?.parse(),
        smsList = this.smsList?.parse(),
        whatsAppList = this.whatsAppList?.parse(),
        notSentList = this.notSentList?.parse(),
        status = when(true) {
            // Matching ignores letter case and the first equal value wins; a null status matches
            // no branch.
            AutoReminderJob.Status.IN_PROGRESS.value.equals(this.status, true) -> AutoReminderJob.Status.IN_PROGRESS
            AutoReminderJob.Status.ACTIVE.value.equals(this.status, true) -> AutoReminderJob.Status.ACTIVE
            AutoReminderJob.Status.SUCCESS.value.equals(this.status, true) -> AutoReminderJob.Status.SUCCESS
            AutoReminderJob.Status.PARTIAL_SUCCESS.value.equals(this.status, true) -> AutoReminderJob.Status.PARTIAL_SUCCESS
            AutoReminderJob.Status.FAILED.value.equals(this.status, true) -> AutoReminderJob.Status.FAILED
            AutoReminderJob.Status.COMMUNICATION_NOT_SENT.value.equals(this.status, true) -> AutoReminderJob.Status.COMMUNICATION_NOT_SENT
            else -> null
        },
        errorMessage = this.errorMessage
    )
}
