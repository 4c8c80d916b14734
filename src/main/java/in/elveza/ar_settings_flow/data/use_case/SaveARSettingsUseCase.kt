/*
 * Exposes saving of the reminder settings as a callable use case, passing both the master ledger
 * list and the current ledger list with the two flags to the repository. A null company id becomes
 * an empty string.
 */
package `in`.elveza.ar_settings_flow.data.use_case

import `in`.elveza.ar_settings_flow.data.model.LedgerReminderDetail
import `in`.elveza.ar_settings_flow.data.model.SaveSettingsResponse
import `in`.elveza.ar_settings_flow.data.repository.contract.ARSettingsFlowRepository
import `in`.elveza.pojo.Resource
import kotlinx.coroutines.flow.Flow

class SaveARSettingsUseCase(private val repository: ARSettingsFlowRepository) {

    /**
     * masterLedgers and ledgers are separate parameters of the same type, so swapping them at a
     * call site still compiles.
     */
    operator fun invoke(
        companyId: String?,
        autoReminder: Boolean,
        externalFlag: Boolean,
        masterLedgers: List<LedgerReminderDetail>,
        ledgers: List<LedgerReminderDetail>,
    ): Flow<Resource<SaveSettingsResponse>> =
        repository.saveARSettings(companyId.orEmpty(), autoReminder, externalFlag, masterLedgers, ledgers)
}
