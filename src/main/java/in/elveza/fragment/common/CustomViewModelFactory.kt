/*
 * Builds the app's view models by matching the requested class against a fixed list, handing each
 * one the repositories, service or event bus this factory was built with. Repositories are wrapped
 * in new use case objects on every create call, so view models share one repository instance but
 * never a use case instance. Classes not in the list go to the AndroidViewModelFactory base, which
 * works from the Application given at construction. A ViewModelProvider calls create when its
 * store holds no view model of that class yet.
 */
package `in`.elveza.fragment.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.squareup.otto.Bus

import `in`.elveza.ar_add_remove_ledger.AddRemoveLedgerViewModel
import `in`.elveza.ar_frequency_detail.FrequencyDetailViewModel
import `in`.elveza.ar_frequency_reminder.FrequencyReminderViewModel
import `in`.elveza.ar_scheduler_settings.AutoReminderSchedulerSettingsViewModel
import `in`.elveza.ar_settings_flow.data.repository.contract.ARSettingsFlowRepository
import `in`.elveza.ar_settings_flow.data.use_case.GetAllLedgerReminderSettingsUseCase
import `in`.elveza.ar_settings_flow.data.use_case.GetUpdatedLedgerDetailsUseCase
import `in`.elveza.ar_settings_flow.data.use_case.SaveARSettingsUseCase
import `in`.elveza.ar_settings_flow.data.use_case.UpdateARTimeUseCase
import `in`.elveza.ar_view_add_edit_frequency.ViewAddEditFrequencyViewModel
import `in`.elveza.common.repositories.contract.CustomerRepository
import `in`.elveza.customer_last_sale.CustomerLastSaleViewModel
import `in`.elveza.customer_list.CustomerListViewModel
import `in`.elveza.dataentry.presentation.AddItemEntryVM
import `in`.elveza.erp_launch.data.repository.contract.ERPLaunchRepository
import `in`.elveza.erp_launch.data.use_case.GetERPLaunchDataUseCase
import `in`.elveza.erp_launch.data.use_case.RefreshERPLaunchDataUseCase
import `in`.elveza.fragment.autoshare.data.InvoiceAutoShareRepository
import `in`.elveza.fragment.autoshare.presenter.AutoShareFaqFragmentViewModel
import `in`.elveza.fragment.autoshare.presenter.AutoShareHistoryViewModel
import `in`.elveza.fragment.autoshare.presenter.AutoShareKnowMoreWidgetViewModel
import `in`.elveza.fragment.autoshare.presenter.autosharebottomsheet.AutoShareBottomSheetVM
import `in`.elveza.fragment.autoshare.presenter.iasstatuswidget.InvoiceAutoShareStatusWidgetVM
import `in`.elveza.fragment.autoshare.presenter.updateledgercontacts.UpdateContactDetailsViewModel
import `in`.elveza.fragment.common.banner.BannerFragmentVM
import `in`.elveza.fragment.common.banner.BannersRepository
import `in`.elveza.fragment.customisecommunications.data.CommunicationOptionsRepository
import `in`.elveza.fragment.customisecommunications.data.CompanyRepository
import `in`.elveza.fragment.customisecommunications.presenter.CommunicationOptionsVM
import `in`.elveza.fragment.datasync.DataSyncStateViewModel
import `in`.elveza.fragment.templateselectionpage.data.SMSTemplateRepository
import `in`.elveza.fragment.templateselectionpage.presenter.SMSSettingsViewModel
import `in`.elveza.framework.ElveZaApplication
import `in`.elveza.impl.ElveZaServicev2
import `in`.elveza.item_party_pending_orders.ItemPartyPendingOrdersViewModel
import `in`.elveza.ledger_contacts.data.repository.contract.ManageContactsRepository
import `in`.elveza.ledger_contacts.data.use_case.GetLedgerContactsUseCase
import `in`.elveza.main_activity.ui.MainViewModel
import `in`.elveza.outstanding.OutstandingViewModel
import `in`.elveza.outstanding_details.OutstandingDetailViewModel
import `in`.elveza.party_pending_orders.PartyPendingOrdersViewModel
import `in`.elveza.reports.ui.ReportsViewModel
import `in`.elveza.settingsmigration.SettingsMigrationManager
import `in`.elveza.wallet.data.use_case.GetCoinsUseCase
import `in`.elveza.wallet.domain.repository.contract.WalletRepository

/**
 * Each private parameter is kept as a field and reused on every create call, while application is
 * not stored and only reaches the base factory.
 */
class CustomViewModelFactory(
    private val communicationOptionsRepository: CommunicationOptionsRepository,
    private val companyRepository: CompanyRepository,
    private val smsTemplateRepository: SMSTemplateRepository,
    private val invoiceAutoShareRepository: InvoiceAutoShareRepository,
    private val arSettingsFlowRepository: ARSettingsFlowRepository,
    private val manageContactsRepository: ManageContactsRepository,
    private val walletRepository: WalletRepository,
    private val customerRepository: CustomerRepository,
    private val erpLaunchRepository: ERPLaunchRepository,
    private val settingsMigrationManager: SettingsMigrationManager,
    private val service: ElveZaServicev2,
    private val eventBus: Bus,
    private val bannersRepository: BannersRepository,
    application: ElveZaApplication
) : ViewModelProvider.AndroidViewModelFactory(
    application
) {

    /**
     * Branches are checked top to bottom and the first class that modelClass equals or extends
     * wins, so a request for a subtype gets an instance of the listed class itself; the cast to T
     * is unchecked because T is erased at runtime.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // The company repository and the communication-options repository are passed by
            // position, not by name.
            CommunicationOptionsVM::class.java.isAssignableFrom(modelClass) ->
                CommunicationOptionsVM(companyRepository, communicationOptionsRepository) as T
            SMSSettingsViewModel::class.java.isAssignableFrom(modelClass) ->
                SMSSettingsViewModel(smsTemplateRepository) as T
            // This branch and the next four auto-share view models all get the single
            // invoiceAutoShareRepository held by the factory.
            AutoShareFaqFragmentViewModel::class.java.isAssignableFrom(modelClass) ->
                AutoShareFaqFragmentViewModel(invoiceAutoShareRepository) as T
            AutoShareBottomSheetVM::class.java.isAssignableFrom(modelClass) ->
                AutoShareBottomSheetVM(invoiceAutoShareRepository) as T
            AutoShareKnowMoreWidgetViewModel::class.java.isAssignableFrom(modelClass) ->
                AutoShareKnowMoreWidgetViewModel(invoiceAutoShareRepository) as T
            AutoShareHistoryViewModel::class.java.isAssignableFrom(modelClass) ->
                AutoShareHistoryViewModel(invoiceAutoShareRepository) as T
            InvoiceAutoShareStatusWidgetVM::class.java.isAssignableFrom(modelClass) ->
                InvoiceAutoShareStatusWidgetVM(invoiceAutoShareRepository) as T
            // Receives the same Bus instance the factory was given, together with the settings
            // migration manager.
            DataSyncStateViewModel::class.java.isAssignableFrom(modelClass) ->
                DataSyncStateViewModel(settingsMigrationManager, eventBus) as T
            // Takes no dependencies, but being listed here means requests for it or its subtypes
            // are served before the base factory is reached.
            AddItemEntryVM::class.java.isAssignableFrom(modelClass) ->
                AddItemEntryVM() as T
            // The only branch that uses service; it also shares the auto-share repository with the
            // branches above.
            UpdateContactDetailsViewModel::class.java.isAssignableFrom(modelClass) ->
                UpdateContactDetailsViewModel(invoiceAutoShareRepository, service) as T
            // The only branch that uses bannersRepository.
            BannerFragmentVM::class.java.isAssignableFrom(modelClass) ->
                BannerFragmentVM(bannersRepository = bannersRepository) as T
            // Both use cases wrap the same arSettingsFlowRepository, and new use case objects are
            // made per call, so two AddRemoveLedgerViewModel instances never share them.
            AddRemoveLedgerViewModel::class.java.isAssignableFrom(modelClass) ->
                AddRemoveLedgerViewModel(
                    GetUpdatedLedgerDetailsUseCase(arSettingsFlowRepository),
                    SaveARSettingsUseCase(arSettingsFlowRepository)
                ) as T
            // Gets only the save use case, with no use case for reading settings.
            FrequencyDetailViewModel::class.java.isAssignableFrom(modelClass) ->
                FrequencyDetailViewModel(SaveARSettingsUseCase(arSettingsFlowRepository)) as T
            // Reads all ledger reminder settings through its own
            // GetAllLedgerReminderSettingsUseCase over the shared repository.
            FrequencyReminderViewModel::class.java.isAssignableFrom(modelClass) ->
                FrequencyReminderViewModel(GetAllLedgerReminderSettingsUseCase(repository = arSettingsFlowRepository)) as T
            // The only branch drawing on three repositories: walletRepository for coins,
            // arSettingsFlowRepository for ledger details and saving, and manageContactsRepository
            // for contacts. walletRepository and manageContactsRepository are used nowhere else in
            // this factory.
            ViewAddEditFrequencyViewModel::class.java.isAssignableFrom(modelClass) ->
                ViewAddEditFrequencyViewModel(
                    getCoinsUseCase = GetCoinsUseCase(repository = walletRepository),
                    getUpdatedLedgerDetailsUseCase = GetUpdatedLedgerDetailsUseCase(arSettingsFlowRepository),
                    saveARSettingsUseCase = SaveARSettingsUseCase(arSettingsFlowRepository),
                    getLedgerContactsUseCase = GetLedgerContactsUseCase(manageContactsRepository)
                ) as T
            // Three use cases over one repository: reading every ledger's reminder settings,
            // saving settings and updating the reminder time.
            AutoReminderSchedulerSettingsViewModel::class.java.isAssignableFrom(modelClass) ->
                AutoReminderSchedulerSettingsViewModel(
                    getAllLedgerReminderSettingsUseCase = GetAllLedgerReminderSettingsUseCase(arSettingsFlowRepository),
                    saveARSettingsUseCase = SaveARSettingsUseCase(arSettingsFlowRepository),
                    updateARTimeUseCase = UpdateARTimeUseCase(arSettingsFlowRepository)
                ) as T
            // Shares the reminder-settings read with OutstandingViewModel below, but each gets a
            // separate use case object.
            OutstandingDetailViewModel::class.java.isAssignableFrom(modelClass) ->
                OutstandingDetailViewModel(GetAllLedgerReminderSettingsUseCase(repository = arSettingsFlowRepository)) as T
            // Besides reminder settings, the list view also gets ERP launch data through a
            // GetERPLaunchDataUseCase over erpLaunchRepository.
            OutstandingViewModel::class.java.isAssignableFrom(modelClass) ->
                OutstandingViewModel(
                    GetAllLedgerReminderSettingsUseCase(repository = arSettingsFlowRepository),
                    GetERPLaunchDataUseCase(erpLaunchRepository)
                ) as T
            // This and the next three customer screens take customerRepository directly, with no
            // use case in between.
            CustomerLastSaleViewModel::class.java.isAssignableFrom(modelClass) ->
                CustomerLastSaleViewModel(repository = customerRepository) as T
            CustomerListViewModel::class.java.isAssignableFrom(modelClass) ->
                CustomerListViewModel(repository = customerRepository) as T
            PartyPendingOrdersViewModel::class.java.isAssignableFrom(modelClass) ->
                PartyPendingOrdersViewModel(repository = customerRepository) as T
            ItemPartyPendingOrdersViewModel::class.java.isAssignableFrom(modelClass) ->
                ItemPartyPendingOrdersViewModel(repository = customerRepository) as T
            // Example: create(MainViewModel::class.java) fails every earlier check, lands here and
            // returns a MainViewModel holding a refresh and a get use case, both built over the
            // one erpLaunchRepository.
            MainViewModel::class.java.isAssignableFrom(modelClass) ->
                MainViewModel(
                    RefreshERPLaunchDataUseCase(erpLaunchRepository),
                    GetERPLaunchDataUseCase(erpLaunchRepository)
                ) as T
            // Gets only the reading use case and no refresh use case; any class that passes this
            // check falls through to the base factory's create.
            ReportsViewModel::class.java.isAssignableFrom(modelClass) ->
                ReportsViewModel(
                    GetERPLaunchDataUseCase(erpLaunchRepository)
                ) as T
            else -> super.create(modelClass)
        }
    }
}
