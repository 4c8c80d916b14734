/*
 * Exposes the repository's ledger reminder settings query as a callable use case, turning a null
 * company id or omitted CSV data into empty strings while fetchStatus passes through unchanged.
 */
package `in`.elveza.ar_settings_flow.data.use_case

import `in`.elveza.ar_settings_flow.data.model.LedgerResponse
import `in`.elveza.ar_settings_flow.data.repository.contract.ARSettingsFlowRepository
import `in`.elveza.pojo.Resource
import kotlinx.coroutines.flow.Flow

class GetAllLedgerReminderSettingsUseCase(private val repository: ARSettingsFlowRepository) {
    operator fun invoke(
        companyId: String?,
        fetchStatus: Boolean,
        csvData: String? = null,
    ): Flow<Resource<LedgerResponse>> =
        repository.getAllLedgerReminderSettings(companyId.orEmpty(), fetchStatus, csvData.orEmpty())
}
