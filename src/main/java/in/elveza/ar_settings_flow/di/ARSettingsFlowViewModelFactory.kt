/*
 * Builds this flow's view models from one shared settings repository plus contact, wallet and
 * service dependencies. create tests the requested class against each known view model in turn and
 * builds the first match with freshly made use cases. Any other class goes to the Android factory.
 * Each call makes new view model and use case instances; only the repositories, service and
 * application are shared.
 */
package `in`.elveza.ar_settings_flow.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import `in`.elveza.ar_settings_flow.data.repository.contract.ARSettingsFlowRepository
import `in`.elveza.ar_settings_flow.data.use_case.GetAllLedgerReminderSettingsUseCase
import `in`.elveza.ar_settings_flow.data.use_case.GetUpdatedLedgerDetailsUseCase
import `in`.elveza.ar_settings_flow.data.use_case.SaveARSettingsUseCase
import `in`.elveza.ar_settings_flow.ui.ar_settings_flow_parent.ARSettingsFlowViewModel
import `in`.elveza.ar_settings_flow.ui.frequency_selection.FrequencySelectionViewModel
import `in`.elveza.ar_settings_flow.ui.ledger_selection.LedgerSelectionViewModel
import `in`.elveza.ar_settings_flow.ui.mode_selection.ModeSelectionViewModel
import `in`.elveza.ar_settings_flow.ui.preview.PreviewViewModel
import `in`.elveza.framework.ElveZaApplication
import `in`.elveza.impl.ElveZaServicev2
import `in`.elveza.ledger_contacts.data.repository.contract.ManageContactsRepository
import `in`.elveza.ledger_contacts.data.use_case.GetLedgerContactsUseCase
import `in`.elveza.utils.Utils
import `in`.elveza.wallet.data.use_case.GetCoinsUseCase
import `in`.elveza.wallet.domain.repository.contract.WalletRepository

class ARSettingsFlowViewModelFactory(
    private val repository: ARSettingsFlowRepository,
    private val manageContactsRepository: ManageContactsRepository,
    private val walletRepository: WalletRepository,
    private val service: ElveZaServicev2,
    private val application: ElveZaApplication,
) : ViewModelProvider.AndroidViewModelFactory(application) {

    /**
     * Branches are tried top to bottom, so the first type that modelClass can be assigned to
     * decides which view model is built.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // The parent view model is the only one here that gets the service and the contacts
            // use case.
            ARSettingsFlowViewModel::class.java.isAssignableFrom(modelClass) ->
                ARSettingsFlowViewModel(
                    repository = repository,
                    getUpdatedLedgerDetailsUseCase = GetUpdatedLedgerDetailsUseCase(repository),
                    saveARSettingsUseCase = SaveARSettingsUseCase(repository),
                    getLedgerContactsUseCase = GetLedgerContactsUseCase(manageContactsRepository),
                    service = service,
                ) as T
            // The coin use case reads from the wallet repository, which no other view model here
            // receives.
            LedgerSelectionViewModel::class.java.isAssignableFrom(modelClass) ->
                LedgerSelectionViewModel(
                    repository = repository,
                    getCoinsUseCase = GetCoinsUseCase(walletRepository),
                    getAllLedgerReminderSettingsUseCase = GetAllLedgerReminderSettingsUseCase(repository)
                ) as T
            // isNationalUser is the negation of the application's international subscription check
            // and is read once, when this view model is built.
            ModeSelectionViewModel::class.java.isAssignableFrom(modelClass) ->
                ModeSelectionViewModel(
                    repository = repository,
                    isNationalUser = !Utils.isInternationalSubscription(application)
                ) as T
            FrequencySelectionViewModel::class.java.isAssignableFrom(modelClass) ->
                FrequencySelectionViewModel(
                    repository = repository
                ) as T
            // Classes matched by no branch go to AndroidViewModelFactory, which builds them
            // through its own constructor lookup.
            PreviewViewModel::class.java.isAssignableFrom(modelClass) ->
                PreviewViewModel(
                    repository = repository
                ) as T
            else -> super.create(modelClass)
        }
    }
}
