/*
 * Wraps the repository lookup of a single auto reminder job so callers can invoke it like a
 * function; both ids pass through unchanged and stay nullable as received.
 */
package `in`.elveza.ar_reports.data.use_case

import `in`.elveza.ar_reports.data.model.AutoReminderJob
import `in`.elveza.ar_reports.data.repository.contract.ARReportsRepository
import `in`.elveza.pojo.Resource
import kotlinx.coroutines.flow.Flow

class GetAutoReminderJobByIdUseCase(private val repository: ARReportsRepository) {
    operator fun invoke(
        jobId: String?,
        companyId: String?
    ): Flow<Resource<AutoReminderJob>> = repository.getAutoReminderJobById(jobId = jobId, companyId = companyId)
}
