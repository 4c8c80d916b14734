/*
 * Exposes the repository's recalculation of ledger reminder details as a callable use case. A null
 * company id becomes an empty string. The ledgers, modes and frequencies lists go through
 * unchanged, so empty lists reach the repository as they are.
 */
package `in`.elveza.ar_settings_flow.data.use_case

import `in`.elveza.ar_settings_flow.data.model.ARFrequency
import `in`.elveza.ar_settings_flow.data.model.LedgerReminderDetail
import `in`.elveza.ar_settings_flow.data.model.ModeOfReminder
import `in`.elveza.ar_settings_flow.data.repository.contract.ARSettingsFlowRepository
import `in`.elveza.pojo.Resource
import kotlinx.coroutines.flow.Flow

class GetUpdatedLedgerDetailsUseCase(private val repository: ARSettingsFlowRepository) {

    /**
     * The returned flow comes straight from the repository; nothing here collects it or changes
     * its values.
     */
    operator fun invoke(
        companyId: String?,
        ledgers: List<LedgerReminderDetail>,
        modes: List<ModeOfReminder>,
        frequencies: List<ARFrequency>,
    ): Flow<Resource<List<LedgerReminderDetail>>> =
        repository.getUpdatedLedgerDetails(companyId.orEmpty(), ledgers, modes, frequencies)
}
