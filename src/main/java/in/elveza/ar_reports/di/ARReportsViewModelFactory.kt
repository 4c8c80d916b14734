/*
 * Supplies ARReportsViewModel with its reports repository and with a ledger settings use case
 * built from the settings repository, since the default Android factory cannot construct it with
 * those arguments.
 */
package `in`.elveza.ar_reports.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import `in`.elveza.ar_reports.data.repository.contract.ARReportsRepository
import `in`.elveza.ar_reports.ui.ARReportsViewModel
import `in`.elveza.ar_settings_flow.data.repository.contract.ARSettingsFlowRepository
import `in`.elveza.ar_settings_flow.data.use_case.GetAllLedgerReminderSettingsUseCase
import `in`.elveza.framework.ElveZaApplication

class ARReportsViewModelFactory(
    private val repository: ARReportsRepository,
    private val arSettingsFlowRepository: ARSettingsFlowRepository,
    application: ElveZaApplication
) : ViewModelProvider.AndroidViewModelFactory(application) {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // Matches requests for ARReportsViewModel, and each match builds a new instance with a
            // fresh GetAllLedgerReminderSettingsUseCase; any other class falls back to
            // AndroidViewModelFactory.
            ARReportsViewModel::class.java.isAssignableFrom(modelClass) ->
                ARReportsViewModel(
                    repository = repository,
                    getAllLedgerReminderSettingsUseCase = GetAllLedgerReminderSettingsUseCase(
                        arSettingsFlowRepository
                    )
                ) as T

            else -> super.create(modelClass)
        }
    }
}
