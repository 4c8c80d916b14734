/*
 * Defines the data contract for auto reminder job reports: fetching jobs for a company and time
 * range, looking one job up by id, filtering a list by status, and producing a downloadable
 * report, each streamed as a Flow of Resource.
 */
package `in`.elveza.ar_reports.data.repository.contract

import `in`.elveza.ar_reports.data.model.ARJobData
import `in`.elveza.ar_reports.data.model.AutoReminderJob
import `in`.elveza.pojo.Resource
import kotlinx.coroutines.flow.Flow

interface ARReportsRepository {

    fun getAutoReminderJobs(
        companyId: String?,
        fromDate: Long,
        toDate: Long
    ): Flow<Resource<ARJobData>>

    fun filterData(
        selectedStatus: AutoReminderJob.Status,
        masterList: List<AutoReminderJob>
    ): Flow<Resource<List<AutoReminderJob>>>

    fun downloadARReport(
        filteredList: List<AutoReminderJob>?,
        displayText: String
    ): Flow<Resource<String>>

    fun getAutoReminderJobById(
        jobId: String?,
        companyId: String?
    ):Flow<Resource<AutoReminderJob>>
}
