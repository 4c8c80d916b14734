/*
 * Builds the app's dependency graph and writes its parts into objects that Android or the app
 * creates, such as activities, fragments, services, receivers, views and workers. The nested
 * Builder collects fourteen modules and rejects any that are missing. The private constructor
 * stores them and calls initialize, which wraps the bus, service, logging helper, object mapper,
 * alarm manager and several data sources in caching providers. Each public inject overload hands
 * its target to a private injector that writes fields through per-class helpers. Retrofit clients,
 * APIs, repositories and view-model factories are not cached; the private getter chain rebuilds
 * them for every injection that needs one.
 */
package in.elveza.framework;

import android.app.AlarmManager;
import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.norritro.androidcore.module.AndroidModule;
import com.norritro.androidcore.module.SvModule;
import com.norritro.androidcore.module.SvModule_ProvideRetrofitBuilderFactory;
import com.squareup.otto.Bus;
import in.elveza.activity.AppShareFragment;
import in.elveza.activity.AppShareFragment_MembersInjector;
import in.elveza.activity.AutoShareHistoryActivity;
import in.elveza.activity.AutoShareHistoryActivity_MembersInjector;
import in.elveza.activity.CreateJournalEntryActivity_MembersInjector;
import in.elveza.activity.InvoiceAutoShareSettingActivity;
import in.elveza.activity.InvoiceAutoShareSettingActivity_MembersInjector;
import in.elveza.activity.ItemFilterActivity;
import in.elveza.activity.ItemFilterActivity_MembersInjector;
import in.elveza.activity.ItemShareSettingsActivity;
import in.elveza.activity.ItemShareSettingsActivity_MembersInjector;
import in.elveza.activity.JournalEntryListActivity_MembersInjector;
import in.elveza.activity.OrderDetailShareSettingActivity;
import in.elveza.activity.OrderDetailShareSettingActivity_MembersInjector;
import in.elveza.activity.PaymentCollectionHelpActivity;
import in.elveza.activity.PaymentCollectionHelpActivity_MembersInjector;
import in.elveza.activity.PaymentCollectionHistoryActivity;
import in.elveza.activity.PaymentCollectionHistoryActivity_MembersInjector;
import in.elveza.activity.PaymentCollectionSettingsActivity;
import in.elveza.activity.PaymentCollectionSettingsActivity_MembersInjector;
import in.elveza.activity.PaymentDetailsActivity;
import in.elveza.activity.PaymentDetailsActivity_MembersInjector;
import in.elveza.activity.PaymentStatusActivity;
import in.elveza.activity.PaymentStatusActivity_MembersInjector;
import in.elveza.activity.SelectManagerActivity;
import in.elveza.activity.SelectManagerActivity_MembersInjector;
import in.elveza.activity.UserPermissionsActivity;
import in.elveza.activity.UserPermissionsActivity_MembersInjector;
import in.elveza.activity.UserProfileActivity;
import in.elveza.activity.UserProfileActivity_MembersInjector;
import in.elveza.activity.refer_and_earn.CongratulationScreenActivity;
import in.elveza.activity.refer_and_earn.CongratulationScreenActivity_MembersInjector;
import in.elveza.activity.refer_and_earn.NewReferAndEarnActivity;
import in.elveza.activity.refer_and_earn.NewReferAndEarnActivity_MembersInjector;
import in.elveza.activity.refer_and_earn.PendingSuccessReferralActivity;
import in.elveza.activity.refer_and_earn.PendingSuccessReferralActivity_MembersInjector;
import in.elveza.activity.refer_and_earn.RewardHistoryMainScreenActivity;
import in.elveza.activity.refer_and_earn.RewardHistoryMainScreenActivity_MembersInjector;
import in.elveza.activity.refer_and_earn.RewardRedeemFlowActivity;
import in.elveza.activity.refer_and_earn.RewardRedeemFlowActivity_MembersInjector;
import in.elveza.addbank.presentation.AddBankFragment;
import in.elveza.addbank.presentation.AddBankFragment_MembersInjector;
import in.elveza.addbank.presentation.bankaccountconfirmation.BankAccountConfirmationFragment;
import in.elveza.addbank.presentation.bankaccountconfirmation.BankAccountConfirmationFragment_MembersInjector;
import in.elveza.addbank.presentation.banklist.BankAccountSelectionFragment;
import in.elveza.addbank.presentation.banklist.BankAccountSelectionFragment_MembersInjector;
import in.elveza.ar_add_remove_ledger.AddRemoveLedgerActivity;
import in.elveza.ar_add_remove_ledger.AddRemoveLedgerActivity_MembersInjector;
import in.elveza.ar_frequency_detail.FrequencyDetailActivity;
import in.elveza.ar_frequency_detail.FrequencyDetailActivity_MembersInjector;
import in.elveza.ar_frequency_reminder.FrequencyReminderActivity;
import in.elveza.ar_frequency_reminder.FrequencyReminderActivity_MembersInjector;
import in.elveza.ar_settings_flow.ui.ar_settings_flow_parent.ARSettingsFlowActivity;
import in.elveza.ar_settings_flow.ui.ar_settings_flow_parent.ARSettingsFlowActivity_MembersInjector;
import in.elveza.ar_view_add_edit_frequency.ViewAddEditFrequencyActivity;
import in.elveza.ar_view_add_edit_frequency.ViewAddEditFrequencyActivity_MembersInjector;
import in.elveza.customer_list.CustomerListActivity;
import in.elveza.customer_list.CustomerListActivity_MembersInjector;
import in.elveza.fragment.AddCompanyBottomSheetFragment;
import in.elveza.fragment.AddCompanyBottomSheetFragment_MembersInjector;
import in.elveza.fragment.AddLedgerBottomSheetFragment;
import in.elveza.fragment.AddLedgerBottomSheetFragment_MembersInjector;
import in.elveza.fragment.CustomerItemsFragment;
import in.elveza.fragment.CustomerItemsFragment_MembersInjector;
import in.elveza.fragment.CustomerSummaryFragment;
import in.elveza.fragment.CustomerSummaryFragment_MembersInjector;
import in.elveza.fragment.DispatchDetailBottomSheetFragment;
import in.elveza.fragment.LedgerAutoReminderSettingBottomSheet;
import in.elveza.fragment.LedgerAutoReminderSettingBottomSheet_MembersInjector;
import in.elveza.fragment.PunchInOutBottomSheetDialogFragment;
import in.elveza.fragment.PunchInOutBottomSheetDialogFragment_MembersInjector;
import in.elveza.fragment.SMSSettingsFragment;
import in.elveza.fragment.SMSSettingsFragment_MembersInjector;
import in.elveza.fragment.ShareBankDetailsBottomSheet;
import in.elveza.fragment.ShareBankDetailsBottomSheet_MembersInjector;
import in.elveza.fragment.StartPaymentBottomSheetFragment;
import in.elveza.fragment.StartPaymentBottomSheetFragment_MembersInjector;
import in.elveza.fragment.SyncStatusBottomSheet;
import in.elveza.fragment.SyncStatusBottomSheet_MembersInjector;
import in.elveza.fragment.UpdateContactDetailsBottomSheet;
import in.elveza.fragment.UpdateContactDetailsBottomSheet_MembersInjector;
import in.elveza.fragment.WhatsAppOptInBottomSheet;
import in.elveza.fragment.WhatsAppOptInBottomSheet_MembersInjector;
import in.elveza.fragment.autoshare.presenter.AutoShareFaqFragment;
import in.elveza.fragment.autoshare.presenter.AutoShareFaqFragment_MembersInjector;
import in.elveza.fragment.autoshare.presenter.AutoShareKnowMoreWidget;
import in.elveza.fragment.autoshare.presenter.AutoShareKnowMoreWidget_MembersInjector;
import in.elveza.fragment.customisecommunications.presenter.CommunicationOptionsFragment;
import in.elveza.fragment.customisecommunications.presenter.CommunicationOptionsFragment_MembersInjector;
import in.elveza.fragment.payments.presenter.CancelPaymentBottomSheet;
import in.elveza.fragment.payments.presenter.CancelPaymentBottomSheet_MembersInjector;
import in.elveza.fragment.refer_and_earn.RewardReviewFragment;
import in.elveza.fragment.refer_and_earn.RewardReviewFragment_MembersInjector;
import in.elveza.fragment.templateselectionpage.presenter.SMSTemplateSelectionFragment;
import in.elveza.fragment.templateselectionpage.presenter.SMSTemplateSelectionFragment_MembersInjector;
import in.elveza.notification.notificationhandler.UpdateAppSettingActionHandler;
import in.elveza.notification.notificationhandler.UpdateAppSettingActionHandler_MembersInjector;
import in.elveza.view.ElveZaDataEntryFabView;
import in.elveza.view.ElveZaDataEntryFabView_MembersInjector;
import in.elveza.addbank.data.PaymentDataSource;
import in.elveza.addbank.data.PaymentServiceApi;
import in.elveza.addbank.di.PaymentModule;
import in.elveza.addbank.di.PaymentModule_ProvidePaymentApiServiceFactory;
import in.elveza.addbank.di.PaymentModule_ProvideVMFactoryFactory;
import in.elveza.addbank.di.PaymentModule_ProvidesCompanyDataSourceCacheFactory;
import in.elveza.addbank.di.PaymentModule_ProvidesPaymentDataSourceFactory;
import in.elveza.addbank.di.PaymentModule_ProvidesPaymentRepositoryFactory;
import in.elveza.addbank.di.PaymentViewModelFactory;
import in.elveza.addbank.domain.PaymentRepository;
import in.elveza.analytics.VlogUtil;
import in.elveza.ar_reports.data.api.ARReportsApi;
import in.elveza.ar_reports.data.repository.contract.ARReportsRepository;
import in.elveza.ar_reports.di.ARReportsModule;
import in.elveza.ar_reports.di.ARReportsModule_ProvideARReportsApiFactory;
import in.elveza.ar_reports.di.ARReportsModule_ProvideARReportsRepositoryFactory;
import in.elveza.ar_reports.di.ARReportsModule_ProvideARReportsVMFactoryFactory;
import in.elveza.ar_reports.di.ARReportsViewModelFactory;
import in.elveza.ar_settings_flow.data.api.ARSettingsFlowApi;
import in.elveza.ar_settings_flow.data.repository.contract.ARSettingsFlowRepository;
import in.elveza.ar_settings_flow.di.ARSettingsFlowModule;
import in.elveza.ar_settings_flow.di.ARSettingsFlowModule_ProvideARSettingsFlowApiFactory;
import in.elveza.ar_settings_flow.di.ARSettingsFlowModule_ProvideARSettingsFlowRepositoryFactory;
import in.elveza.ar_settings_flow.di.ARSettingsFlowModule_ProvideARSettingsFlowVMFactoryFactory;
import in.elveza.ar_settings_flow.di.ARSettingsFlowViewModelFactory;
import in.elveza.daybook.di.DayBookModule;
import in.elveza.daybook.di.DayBookModule_ProvideDayBookRepositoryFactory;
import in.elveza.daybook.di.DayBookModule_ProvideDayBookVMFactoryFactory;
import in.elveza.daybook.di.DayBookViewModelFactory;
import in.elveza.erp_launch.data.api.ERPLaunchApi;
import in.elveza.erp_launch.data.repository.contract.ERPLaunchRepository;
import in.elveza.erp_launch.di.ERPLaunchModule;
import in.elveza.erp_launch.di.ERPLaunchModule_ProvideERPLaunchApiFactory;
import in.elveza.erp_launch.di.ERPLaunchModule_ProvideERPLaunchDataRepositoryFactory;
import in.elveza.fragment.autoshare.data.FaqLocalDataSource;
import in.elveza.fragment.autoshare.data.InvoiceAutoShareAPI;
import in.elveza.fragment.autoshare.data.InvoiceAutoShareDataSource;
import in.elveza.fragment.autoshare.data.InvoiceAutoShareFeatureRepository;
import in.elveza.fragment.autoshare.data.InvoiceAutoShareRepository;
import in.elveza.fragment.autoshare.di.AutoShareModule;
import in.elveza.fragment.autoshare.di.AutoShareModule_ProvideInvoiceAutoShareAPIFactory;
import in.elveza.fragment.autoshare.di.AutoShareModule_ProvidesAutoShareStatusDataSourceFactory;
import in.elveza.fragment.autoshare.di.AutoShareModule_ProvidesInvoiceAutoShareDataSourceFactory;
import in.elveza.fragment.common.CustomViewModelFactory;
import in.elveza.fragment.common.banner.BannersRepository;
import in.elveza.fragment.customisecommunications.data.CommunicationOptionsRepository;
import in.elveza.fragment.customisecommunications.data.CompanyRepository;
import in.elveza.fragment.customisecommunications.data.communicationoption.CommunicationOptionsDataSource;
import in.elveza.fragment.customisecommunications.data.company.LocalCompanyDataSource;
import in.elveza.fragment.customisecommunications.data.company.RemoteCompanyDataSource;
import in.elveza.fragment.customisecommunications.data.user.UserDataSource;
import in.elveza.fragment.templateselectionpage.data.SMSTemplateDataSource;
import in.elveza.fragment.templateselectionpage.data.SMSTemplateLocalDataSource;
import in.elveza.fragment.templateselectionpage.data.SMSTemplateRepository;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.ledger_contacts.data.api.ManageContactsApi;
import in.elveza.ledger_contacts.data.repository.contract.ManageContactsRepository;
import in.elveza.ledger_contacts.di.ManageContactsModule;
import in.elveza.ledger_contacts.di.ManageContactsModule_ProvideManageContactsApiFactory;
import in.elveza.ledger_contacts.di.ManageContactsModule_ProvideManageContactsRepositoryFactory;
import in.elveza.ledger_contacts.di.ManageContactsModule_ProvideManageContactsVMFactoryFactory;
import in.elveza.ledger_contacts.di.ManageContactsViewModelFactory;
import in.elveza.notification.di.NotificationModule;
import in.elveza.service.ElveZaApiv2;
import in.elveza.settingsmigration.SettingsMigrationManager;
import in.elveza.settingsmigration.data.SettingsRemoteDataSource;
import in.elveza.settingsmigration.di.AppSettingsMigrationModule;
import in.elveza.settingsmigration.di.AppSettingsMigrationModule_ProvideSettingsLocalDataSourceFactory;
import in.elveza.settingsmigration.di.AppSettingsMigrationModule_ProvideSettingsRemoteDataSourceFactory;
import in.elveza.settingsmigration.di.AppSettingsMigrationModule_ProvideUnsavedSettingsDataSourceFactory;
import in.elveza.settingsmigration.di.AppSettingsMigrationModule_ProvideUserRoleRepositoryFactory;
import in.elveza.settingsmigration.di.AppSettingsMigrationModule_ProvidesSettingsMigrationManagerFactory;
import in.elveza.subscriptionsheet.data.api.SubscriptionDetailsApi;
import in.elveza.subscriptionsheet.data.repository.contract.SubscriptionDetailsRepository;
import in.elveza.subscriptionsheet.di.SubscriptionDetailsModule;
import in.elveza.subscriptionsheet.di.SubscriptionDetailsModule_ProvideSubscriptionDetailsApiFactory;
import in.elveza.subscriptionsheet.di.SubscriptionDetailsModule_ProvideSubscriptionDetailsRepositoryFactory;
import in.elveza.wallet.data.api.WalletServiceApi;
import in.elveza.wallet.di.WalletModule;
import in.elveza.wallet.di.WalletModule_ProvideWalletFlowApiFactory;
import in.elveza.wallet.di.WalletModule_ProvideWalletFlowRepositoryFactory;
import in.elveza.wallet.di.WalletModule_ProvideWalletFlowVMFactoryFactory;
import in.elveza.wallet.di.WalletViewModuleFactory;
import in.elveza.wallet.domain.repository.contract.WalletRepository;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import com.norritro.androidcore.module.AndroidModule_ProvideAlarmManagerFactory;
import com.norritro.androidcore.module.AndroidModule_ProvideAppContextFactory;
import com.norritro.androidcore.module.SvModule_ProvideObjectMapperFactory;
import com.norritro.androidcore.module.SvModule_ProvideOttoBusFactory;
import dagger.internal.DoubleCheck;
import in.elveza.activity.AboutPartnerActivity;
import in.elveza.activity.AccountBalanceActivity;
import in.elveza.activity.AccountBalancesActivity;
import in.elveza.activity.AddBillEntryListActivity;
import in.elveza.activity.AddItemEntryWithTaxActivity;
import in.elveza.activity.AgeingSettingsActivity;
import in.elveza.activity.BatchClosingActivity;
import in.elveza.activity.BillsListActivity;
import in.elveza.activity.ChangeCompanyActivity;
import in.elveza.activity.CompanyLogoNSignatureImageUploadActivity;
import in.elveza.activity.ContactUsActivity;
import in.elveza.activity.CreateInvoiceActivity;
import in.elveza.activity.CreateLedgerActivity;
import in.elveza.activity.CreateOrderActivity;
import in.elveza.activity.CreateQuotationActivity;
import in.elveza.activity.CreateStockItemActivity;
import in.elveza.activity.CreateTransactionActivity;
import in.elveza.activity.CurrencySettingsActivity;
import in.elveza.activity.CustomerItemInvoicesActivity;
import in.elveza.activity.CustomerSalesPurchaseActivity;
import in.elveza.activity.CustomerTransactionsActivity;
import in.elveza.activity.DataEntryPermissionActivity;
import in.elveza.activity.DataEntrySettingActivity;
import in.elveza.activity.DefaultScreenSettingsBottomSheetFragment;
import in.elveza.activity.DefaultTimeSettingsActivity;
import in.elveza.activity.DeviceListActivity;
import in.elveza.activity.EwayDetailActivity;
import in.elveza.activity.ExpenseByGroupActivity;
import in.elveza.activity.ExpenseDetailActivity;
import in.elveza.activity.ExpensesActivity;
import in.elveza.activity.ForgotPasswordActivity;
import in.elveza.activity.UserEmailActivity;
import in.elveza.activity.UserEmailActivity_MembersInjector;
import in.elveza.activity.SignUpActivity;
import in.elveza.activity.SignUpActivity_MembersInjector;
import in.elveza.activity.HsnDetailActivity;
import in.elveza.activity.ImageCropActivity;
import in.elveza.activity.IncomeByGroupActivity;
import in.elveza.activity.IncomeDetailActivity;
import in.elveza.activity.IntroSplashScreen;
import in.elveza.activity.IntroSplashScreen_MembersInjector;
import in.elveza.activity.InventoryGroupCategoryActivity;
import in.elveza.activity.InventoryVoucherListActivity;
import in.elveza.activity.DefaultCurrencySettingsActivity;
import in.elveza.activity.DefaultCurrencySettingsActivity_MembersInjector;
import in.elveza.activity.InvoiceActivity;
import in.elveza.activity.InvoiceImageUploadActivity;
import in.elveza.activity.InvoiceImageUploadActivity_MembersInjector;
import in.elveza.activity.InvoiceEntryListActivity;
import in.elveza.activity.ItemEntryListActivity;
import in.elveza.activity.ItemGodownBatchListActivity;
import in.elveza.activity.ItemLastSaleActivity;
import in.elveza.activity.ItemLedgerReportActivity;
import in.elveza.activity.ItemPriceListActivity;
import in.elveza.activity.ItemSummaryActivity;
import in.elveza.activity.JournalDetailActivity;
import in.elveza.activity.LedgerEntryListActivity;
import in.elveza.activity.LedgerReportActivity;
import in.elveza.activity.LedgerReportShareSettingsActivity;
import in.elveza.activity.MainActivity;
import in.elveza.adapter.ItemFilterPagerAdapter;
import in.elveza.common.repositories.BankAccountDetailsRepository;
import in.elveza.customer_last_sale.CustomerLastSaleActivity;
import in.elveza.daybook.ui.DayBookActivity;
import in.elveza.fragment.DataEntryDefaultItemRateBottomSheet;
import in.elveza.fragment.DataEntryEmailConfigurationBottomSheetFragment;
import in.elveza.fragment.DefaultCurrencySettingsBottomSheetFragment;
import in.elveza.fragment.FinancialYearSettingsBottomSheetFragment;
import in.elveza.fragment.autoshare.di.AutoShareModule_ProvidesFaqLocalDataSourceFactory;
import in.elveza.fragment.autoshare.presenter.InvoiceItemDetailActivity;
import in.elveza.subscriptionsheet.di.SubscriptionDetailsModule_ProvideSubscriptionDetailsVMFactoryFactory;
import in.elveza.subscriptionsheet.di.SubscriptionDetailsViewModelFactory;
import in.elveza.wallet.presentation.WalletHistoryActivity;
import in.elveza.wallet.presentation.WalletPurchaseHistoryActivity;
import in.elveza.wallet.presentation.WalletPurchaseHistoryDetailBottomSheetFragment;
import in.elveza.wallet.presentation.WalletWebViewActivity;
import in.elveza.activity.AddFollowUpActivity;
import in.elveza.activity.AddGreetingActivity;
import in.elveza.activity.BalanceSheetActivity;
import in.elveza.activity.BalanceSheetByGroupActivity;
import in.elveza.activity.CreateInventoryVoucherActivity;
import in.elveza.activity.CreateJournalEntryActivity;
import in.elveza.activity.EntryListActivity;
import in.elveza.activity.EntryVoucherTypeSelectActivity;
import in.elveza.activity.FollowUpListActivity;
import in.elveza.activity.FullScreenImagePreviewActivity;
import in.elveza.activity.InventoryVoucherEntryListActivity;
import in.elveza.activity.InventoryVoucherEntrySettingActivity;
import in.elveza.activity.InvoiceEntrySettingActivity;
import in.elveza.activity.ItemPendingOrderActivity;
import in.elveza.activity.JournalEntryListActivity;
import in.elveza.activity.LedgerSettingActivity;
import in.elveza.activity.OrdersSettingActivity;
import in.elveza.activity.StockItemSettingActivity;
import in.elveza.activity.VouchersSettingActivity;
import in.elveza.addbank.presentation.paymentsettings.PaymentModeSettingsFragment;
import in.elveza.ar_scheduler_settings.AutoReminderSchedulerSettingsActivity;
import in.elveza.ar_settings_flow.ui.frequency_selection.FrequencySelectionFragment;
import in.elveza.ar_settings_flow.ui.ledger_selection.LedgerSelectionFragment;
import in.elveza.ar_settings_flow.ui.mode_selection.ModeSelectionFragment;
import in.elveza.ar_settings_flow.ui.preview.PreviewFragment;
import in.elveza.async.CalculateInvoicesPaymentStatus;
import in.elveza.async.CalculateOutstandingAsync;
import in.elveza.async.CleanUpDuplicateData;
import in.elveza.async.CustomerLastSaleCalculation;
import in.elveza.async.DayBookDownloadAsync;
import in.elveza.async.OrderPendingCalculation;
import in.elveza.core.AutoReminderWorker;
import in.elveza.core.DataManager;
import in.elveza.dao.OutstandingDao;
import in.elveza.fragment.AutoReminderCommunicationSettingBottomSheetFragment;
import in.elveza.fragment.BoardingThankYouFragment;
import in.elveza.fragment.CurrencyFormatDecimalSettingsBottomSheetFragment;
import in.elveza.fragment.CustomizeBottomSheet;
import in.elveza.fragment.EwayBillEntryBottomSheetFragment;
import in.elveza.fragment.ExtraDevicesFragment;
import in.elveza.fragment.ForbiddenHandlingFragment;
import in.elveza.fragment.GstValidationBottomSheetFragment;
import in.elveza.fragment.InventoryVoucherEntryListFragment;
import in.elveza.fragment.InventoryVoucherEntryListFragment_MembersInjector;
import in.elveza.fragment.InvoiceEntryListFragment;
import in.elveza.fragment.ItemConsumerFragment;
import in.elveza.fragment.ItemEditFragment;
import in.elveza.fragment.ItemSummaryFragment;
import in.elveza.fragment.ItemSupplierFragment;
import in.elveza.fragment.LanguageListBottomSheet;
import in.elveza.fragment.LedgerEntryListFragment;
import in.elveza.fragment.MainFragment;
import in.elveza.fragment.OnBoardFragment;
import in.elveza.fragment.OnBoardQuestionsFragment;
import in.elveza.fragment.OnBoardQuestionsHolderFragment;
import in.elveza.fragment.OnBoardTallyQuestionFragment;
import in.elveza.fragment.OptionalEntrySettingBottomSheet;
import in.elveza.fragment.OrderDetailBottomSheetFragment;
import in.elveza.fragment.OrderEntryListFragment;
import in.elveza.fragment.RegardMessageBottomSheet;
import in.elveza.fragment.ReportListFragment;
import in.elveza.fragment.SalesPersonInvoiceFragment;
import in.elveza.fragment.StockCategoryFragment;
import in.elveza.fragment.StockGroupFragment;
import in.elveza.fragment.StockItemEntryListFragment;
import in.elveza.fragment.TransactionEntryListFragment;
import in.elveza.fragment.WelcomeScreenFragment;
import in.elveza.fragment.payments.presenter.PaymentAmountBottomSheet;
import in.elveza.impl.CleverTapService;
import in.elveza.impl.RegistrationService;
import in.elveza.item_party_pending_orders.ItemPartyPendingOrderActivity;
import in.elveza.ledger_contacts.ui.delete_contact_details.DeleteContactDetailsFragment;
import in.elveza.ledger_contacts.ui.manage_contacts.ManageContactsFragment;
import in.elveza.ledger_contacts.ui.update_contact_details.UpdateContactDetailsFragment;
import in.elveza.outstanding.OutstandingFragment;
import in.elveza.outstanding.ReceivablePayableFragment;
import in.elveza.outstanding_details.OutstandingDetailActivity;
import in.elveza.phoneinput.IntlPhoneInput;
import in.elveza.receiver.AlarmNotificationReceiver;
import in.elveza.receiver.AlarmReceiver;
import in.elveza.service.AlarmService;
import in.elveza.service.FCMService;
import in.elveza.subscriptionsheet.ui.SubscriptionDetailsBottomSheetFragment;
import in.elveza.utils.RealmUtils;
import in.elveza.view.ElveZaReportsDateView;
import in.elveza.view.DataEntryBottomView;
import in.elveza.view.DateFilterView;
import in.elveza.view.DateSelectView;
import in.elveza.view.DateSelectorView;
import in.elveza.view.DateTimeSelectView;
import in.elveza.view.DemoAssignDialogView;
import in.elveza.view.GetPaymentLinkDialog;
import in.elveza.view.NewFeatureIntroDialogView;
import in.elveza.view.OfferDialogView;
import in.elveza.view.ReportIssueView;
import in.elveza.view.SharePrintOptionView;
import in.elveza.activity.CompanyLogoNSignatureImageUploadActivity_MembersInjector;
import in.elveza.activity.CustomerItemInvoicesActivity_MembersInjector;
import in.elveza.activity.AccountBalanceActivity_MembersInjector;
import in.elveza.activity.AccountBalancesActivity_MembersInjector;
import in.elveza.activity.AddBillEntryListActivity_MembersInjector;
import in.elveza.activity.AddItemEntryWithTaxActivity_MembersInjector;
import in.elveza.activity.BatchClosingActivity_MembersInjector;
import in.elveza.activity.ChangeCompanyActivity_MembersInjector;
import in.elveza.activity.ContactUsActivity_MembersInjector;
import in.elveza.activity.CreateInventoryVoucherActivity_MembersInjector;
import in.elveza.activity.CreateInvoiceActivity_MembersInjector;
import in.elveza.activity.CreateLedgerActivity_MembersInjector;
import in.elveza.activity.CreateOrderActivity_MembersInjector;
import in.elveza.activity.CreateQuotationActivity_MembersInjector;
import in.elveza.activity.CreateStockItemActivity_MembersInjector;
import in.elveza.activity.CreateTransactionActivity_MembersInjector;
import in.elveza.activity.FullScreenImagePreviewActivity_MembersInjector;
import in.elveza.activity.InventoryVoucherEntryListActivity_MembersInjector;
import in.elveza.activity.InventoryVoucherEntrySettingActivity_MembersInjector;
import in.elveza.activity.InvoiceEntrySettingActivity_MembersInjector;
import in.elveza.activity.StockItemSettingActivity_MembersInjector;
import in.elveza.ar_scheduler_settings.AutoReminderSchedulerSettingsActivity_MembersInjector;
import in.elveza.fragment.CurrencyFormatDecimalSettingsBottomSheetFragment_MembersInjector;
import in.elveza.fragment.CustomizeBottomSheet_MembersInjector;
import in.elveza.fragment.DefaultCurrencySettingsBottomSheetFragment_MembersInjector;
import in.elveza.fragment.ExtraDevicesFragment_MembersInjector;
import in.elveza.fragment.LanguageListBottomSheet_MembersInjector;
import in.elveza.fragment.RegardMessageBottomSheet_MembersInjector;
import in.elveza.outstanding_details.OutstandingDetailActivity_MembersInjector;
import in.elveza.subscriptionsheet.ui.SubscriptionDetailsBottomSheetFragment_MembersInjector;
import in.elveza.activity.CustomerSalesPurchaseActivity_MembersInjector;
import in.elveza.activity.CustomerTransactionsActivity_MembersInjector;
import in.elveza.activity.DataEntrySettingActivity_MembersInjector;
import in.elveza.activity.DefaultScreenSettingsBottomSheetFragment_MembersInjector;
import in.elveza.activity.DeviceListActivity_MembersInjector;
import in.elveza.activity.ExpenseByGroupActivity_MembersInjector;
import in.elveza.activity.ExpenseDetailActivity_MembersInjector;
import in.elveza.activity.ExpensesActivity_MembersInjector;
import in.elveza.activity.ForgotPasswordActivity_MembersInjector;
import in.elveza.activity.HsnDetailActivity_MembersInjector;
import in.elveza.activity.InvoiceActivity_MembersInjector;
import in.elveza.activity.ItemGodownBatchListActivity_MembersInjector;
import in.elveza.activity.ItemPriceListActivity_MembersInjector;
import in.elveza.activity.ItemSummaryActivity_MembersInjector;
import in.elveza.activity.LedgerEntryListActivity_MembersInjector;
import in.elveza.adapter.ItemFilterPagerAdapter_MembersInjector;
import in.elveza.customer_last_sale.CustomerLastSaleActivity_MembersInjector;
import in.elveza.daybook.ui.DayBookActivity_MembersInjector;
import in.elveza.fragment.DataEntryDefaultItemRateBottomSheet_MembersInjector;
import in.elveza.fragment.DataEntryEmailConfigurationBottomSheetFragment_MembersInjector;
import in.elveza.fragment.FinancialYearSettingsBottomSheetFragment_MembersInjector;
import in.elveza.fragment.autoshare.presenter.InvoiceItemDetailActivity_MembersInjector;
import in.elveza.wallet.presentation.WalletHistoryActivity_MembersInjector;
import in.elveza.wallet.presentation.WalletPurchaseHistoryActivity_MembersInjector;
import in.elveza.wallet.presentation.WalletPurchaseHistoryDetailBottomSheetFragment_MembersInjector;
import in.elveza.wallet.presentation.WalletWebViewActivity_MembersInjector;
import in.elveza.activity.IncomeByGroupActivity_MembersInjector;
import in.elveza.activity.IncomeDetailActivity_MembersInjector;
import in.elveza.activity.InventoryGroupCategoryActivity_MembersInjector;
import in.elveza.activity.InventoryVoucherDetailActivity;
import in.elveza.activity.InventoryVoucherDetailActivity_MembersInjector;
import in.elveza.activity.InventoryVoucherItemDetailActivity;
import in.elveza.activity.InventoryVoucherListActivity_MembersInjector;
import in.elveza.activity.InvoiceDeclarationActivity;
import in.elveza.activity.InvoiceDeclarationActivity_MembersInjector;
import in.elveza.activity.InvoiceEntryListActivity_MembersInjector;
import in.elveza.activity.InvoiceHeaderTitleActivity;
import in.elveza.activity.InvoiceHeaderTitleActivity_MembersInjector;
import in.elveza.activity.InvoiceShareBodySettingActivity;
import in.elveza.activity.InvoiceShareBodySettingActivity_MembersInjector;
import in.elveza.activity.InvoiceShareFooterSettingActivity;
import in.elveza.activity.InvoiceShareFooterSettingActivity_MembersInjector;
import in.elveza.activity.InvoiceShareHeaderSettingActivity;
import in.elveza.activity.InvoiceShareHeaderSettingActivity_MembersInjector;
import in.elveza.activity.InvoiceShareSettingsActivity;
import in.elveza.activity.LedgerCheckInOutReportActivity;
import in.elveza.activity.LedgerCheckInOutReportActivity_MembersInjector;
import in.elveza.activity.LedgerReportActivity_MembersInjector;
import in.elveza.activity.MainActivity_MembersInjector;
import in.elveza.activity.MaterialItemDetailActivity;
import in.elveza.activity.NotificationSettingsBottomSheetFragment;
import in.elveza.activity.NotificationSettingsBottomSheetFragment_MembersInjector;
import in.elveza.activity.OrderActivity;
import in.elveza.activity.OrderActivity_MembersInjector;
import in.elveza.activity.OrderDetailActivity;
import in.elveza.activity.OrderDetailActivity_MembersInjector;
import in.elveza.activity.OrderEntryListActivity;
import in.elveza.activity.OrderEntryListActivity_MembersInjector;
import in.elveza.activity.OrderItemDetailActivity;
import in.elveza.activity.OtpVerificationActivity;
import in.elveza.activity.OtpVerificationActivity_MembersInjector;
import in.elveza.activity.OutstandingSettingsActivity;
import in.elveza.activity.OutstandingShareSettingsActivity;
import in.elveza.activity.ProfitAndLossActivityOld;
import in.elveza.activity.ProfitAndLossActivityOld_MembersInjector;
import in.elveza.activity.PunchInOutUserDetailActivity;
import in.elveza.activity.PunchInOutUserDetailActivity_MembersInjector;
import in.elveza.activity.PunchInOutUserListActivity;
import in.elveza.activity.PunchInOutUserListActivity_MembersInjector;
import in.elveza.activity.PurchaseActivity;
import in.elveza.activity.PurchaseActivity_MembersInjector;
import in.elveza.fragment.ListPrintSizeBottomSheetFragment;
import in.elveza.fragment.ListPrintSizeBottomSheetFragment_MembersInjector;
import in.elveza.fragment.OutstandingMessageShareBottomSheet;
import in.elveza.fragment.OutstandingMessageShareBottomSheet_MembersInjector;
import in.elveza.outstanding.OutstandingActivity;
import in.elveza.outstanding.OutstandingActivity_MembersInjector;
import in.elveza.activity.AutoReminderJobDetailActivity;
import in.elveza.activity.AutoReminderJobDetailActivity_MembersInjector;
import in.elveza.activity.ConnectWithTallyActivity;
import in.elveza.activity.ConnectWithTallyActivity_MembersInjector;
import in.elveza.activity.LoginSignUpActivity;
import in.elveza.activity.LoginSignUpActivity_MembersInjector;
import in.elveza.activity.OtherOnBoardingQuestionsActivity;
import in.elveza.activity.OtherOnBoardingQuestionsActivity_MembersInjector;
import in.elveza.activity.PayrollPayDetailActivity;
import in.elveza.activity.PendingOrderActivity;
import in.elveza.activity.PendingOrderDetailActivity;
import in.elveza.activity.PendingOrderListActivity;
import in.elveza.activity.PendingSalesBillActivity;
import in.elveza.activity.PendingSalesBillActivity_MembersInjector;
import in.elveza.activity.PhysicalStockItemDetailActivity;
import in.elveza.activity.ProfitAndLossActivity;
import in.elveza.activity.ProfitAndLossByGroupActivity;
import in.elveza.activity.QRCodePaymentsActivity;
import in.elveza.activity.QRCodePaymentsActivity_MembersInjector;
import in.elveza.activity.ReferAndEarnActivity;
import in.elveza.activity.ReferAndEarnActivity_MembersInjector;
import in.elveza.activity.ReferralsFragment;
import in.elveza.activity.ReferralsFragment_MembersInjector;
import in.elveza.activity.SalesPersonInvoiceActivity;
import in.elveza.activity.SalesPersonListActivity;
import in.elveza.activity.ScreenWisePermissionActivity;
import in.elveza.activity.SettingsActivity;
import in.elveza.activity.SettingsActivity_MembersInjector;
import in.elveza.activity.ShareSettingsActivity;
import in.elveza.activity.ShareSettingsActivity_MembersInjector;
import in.elveza.activity.StockItemEntryListActivity;
import in.elveza.activity.StockItemEntryListActivity_MembersInjector;
import in.elveza.activity.StockJournalDetailActivity;
import in.elveza.activity.SubscriptionAuditActivity;
import in.elveza.activity.SubscriptionAuditActivity_MembersInjector;
import in.elveza.activity.SubscriptionCompaniesActivity;
import in.elveza.activity.SubscriptionCompaniesActivity_MembersInjector;
import in.elveza.activity.TopReportActivity;
import in.elveza.activity.TopReportActivity_MembersInjector;
import in.elveza.activity.TransactionActivity;
import in.elveza.activity.TransactionActivity_MembersInjector;
import in.elveza.activity.TransactionDetailActivity;
import in.elveza.activity.TransactionDetailActivity_MembersInjector;
import in.elveza.activity.TransactionEntryListActivity;
import in.elveza.activity.TransactionEntryListActivity_MembersInjector;
import in.elveza.activity.UserListActivity;
import in.elveza.activity.UserListActivity_MembersInjector;
import in.elveza.adapter.ReferralPagerAdapter;
import in.elveza.adapter.ReferralPagerAdapter_MembersInjector;
import in.elveza.addbank.presentation.PaymentBankActivity;
import in.elveza.ar_reports.ui.ARReportsActivity;
import in.elveza.ar_reports.ui.ARReportsActivity_MembersInjector;
import in.elveza.fragment.ShareColumnSettingBottomSheet;
import in.elveza.fragment.ShareColumnSettingBottomSheet_MembersInjector;
import in.elveza.fragment.StockItemSettingsBottomSheetFragment;
import in.elveza.fragment.StockItemSettingsBottomSheetFragment_MembersInjector;
import in.elveza.fragment.TimePeriodSettingsBottomSheetFragment;
import in.elveza.fragment.TimePeriodSettingsBottomSheetFragment_MembersInjector;
import in.elveza.party_pending_orders.PartyPendingOrderActivity;
import in.elveza.party_pending_orders.PartyPendingOrderActivity_MembersInjector;
import in.elveza.view.ShareView;
import in.elveza.view.ShareView_MembersInjector;
import in.elveza.addbank.presentation.paymentsettings.PaymentModeSettingsFragment_MembersInjector;
import in.elveza.ar_settings_flow.ui.frequency_selection.FrequencySelectionFragment_MembersInjector;
import in.elveza.ar_settings_flow.ui.ledger_selection.LedgerSelectionFragment_MembersInjector;
import in.elveza.ar_settings_flow.ui.mode_selection.ModeSelectionFragment_MembersInjector;
import in.elveza.ar_settings_flow.ui.preview.PreviewFragment_MembersInjector;
import in.elveza.fragment.AutoReminderCommunicationSettingBottomSheetFragment_MembersInjector;
import in.elveza.fragment.ForbiddenHandlingFragment_MembersInjector;
import in.elveza.fragment.InvoiceEntryListFragment_MembersInjector;
import in.elveza.fragment.ItemConsumerFragment_MembersInjector;
import in.elveza.fragment.ItemEditFragment_MembersInjector;
import in.elveza.fragment.ItemSummaryFragment_MembersInjector;
import in.elveza.fragment.ItemSupplierFragment_MembersInjector;
import in.elveza.fragment.LedgerEntryListFragment_MembersInjector;
import in.elveza.fragment.MainFragment_MembersInjector;
import in.elveza.fragment.OnBoardQuestionsHolderFragment_MembersInjector;
import in.elveza.fragment.OptionalEntrySettingBottomSheet_MembersInjector;
import in.elveza.fragment.OrderDetailBottomSheetFragment_MembersInjector;
import in.elveza.fragment.OrderEntryListFragment_MembersInjector;
import in.elveza.fragment.ReportListFragment_MembersInjector;
import in.elveza.fragment.SalesPersonInvoiceFragment_MembersInjector;
import in.elveza.fragment.StockItemEntryListFragment_MembersInjector;
import in.elveza.fragment.TransactionEntryListFragment_MembersInjector;
import in.elveza.fragment.payments.presenter.PaymentAmountBottomSheet_MembersInjector;
import in.elveza.ledger_contacts.ui.delete_contact_details.DeleteContactDetailsFragment_MembersInjector;
import in.elveza.ledger_contacts.ui.manage_contacts.ManageContactsFragment_MembersInjector;
import in.elveza.ledger_contacts.ui.update_contact_details.UpdateContactDetailsFragment_MembersInjector;
import in.elveza.outstanding.OutstandingFragment_MembersInjector;
import in.elveza.outstanding.ReceivablePayableFragment_MembersInjector;
import in.elveza.activity.AddFollowUpActivity_MembersInjector;
import in.elveza.activity.FollowUpListActivity_MembersInjector;
import in.elveza.activity.ItemPendingOrderActivity_MembersInjector;
import in.elveza.activity.LedgerSettingActivity_MembersInjector;
import in.elveza.activity.OrdersSettingActivity_MembersInjector;
import in.elveza.activity.VouchersSettingActivity_MembersInjector;
import in.elveza.async.CalculateInvoicesPaymentStatus_MembersInjector;
import in.elveza.async.CalculateOutstandingAsync_MembersInjector;
import in.elveza.async.CleanUpDuplicateData_MembersInjector;
import in.elveza.async.CustomerLastSaleCalculation_MembersInjector;
import in.elveza.async.DayBookDownloadAsync_MembersInjector;
import in.elveza.async.OrderPendingCalculation_MembersInjector;
import in.elveza.core.AutoReminderWorker_MembersInjector;
import in.elveza.core.DataManager_MembersInjector;
import in.elveza.dao.OutstandingDao_MembersInjector;
import in.elveza.fragment.GstValidationBottomSheetFragment_MembersInjector;
import in.elveza.impl.ElveZaServicev2_MembersInjector;
import in.elveza.impl.CleverTapService_MembersInjector;
import in.elveza.impl.RegistrationService_MembersInjector;
import in.elveza.item_party_pending_orders.ItemPartyPendingOrderActivity_MembersInjector;
import in.elveza.notification.di.NotificationModule_ProvideNotificationActionHandlerMapFactory;
import in.elveza.phoneinput.IntlPhoneInput_MembersInjector;
import in.elveza.receiver.AlarmNotificationReceiver_MembersInjector;
import in.elveza.receiver.AlarmReceiver_MembersInjector;
import in.elveza.service.AlarmService_MembersInjector;
import in.elveza.service.FCMService_MembersInjector;
import in.elveza.utils.RealmUtils_MembersInjector;
import in.elveza.view.ElveZaReportsDateView_MembersInjector;
import in.elveza.view.DataEntryBottomView_MembersInjector;
import in.elveza.view.DateFilterView_MembersInjector;
import in.elveza.view.DateSelectView_MembersInjector;
import in.elveza.view.DateSelectorView_MembersInjector;
import in.elveza.view.DateTimeSelectView_MembersInjector;
import in.elveza.view.DemoAssignDialogView_MembersInjector;
import in.elveza.view.GetPaymentLinkDialog_MembersInjector;
import in.elveza.view.NewFeatureIntroDialogView_MembersInjector;
import in.elveza.view.OfferDialogView_MembersInjector;
import in.elveza.view.ReportIssueView_MembersInjector;
import in.elveza.view.SharePrintOptionView_MembersInjector;
import dagger.internal.Preconditions;
import in.elveza.activity.SplashScreen;
import in.elveza.adapter.DefaultScreenAdapter;
import in.elveza.adapter.IncomeByGroupAdapter;
import in.elveza.adapter.IncomeDetailAdapter;
import in.elveza.addbank.presentation.bankaccountinfo.BankAccountInfoBottomSheet;
import in.elveza.addbank.presentation.bankaccountinfo.BankAccountInfoBottomSheet_MembersInjector;
import in.elveza.addbank.presentation.banklist.BankAccountListFragment;
import in.elveza.addbank.presentation.banklist.BankAccountListFragment_MembersInjector;
import in.elveza.addbank.presentation.utils.PaymentCollectionFragment;
import in.elveza.addbank.presentation.utils.PaymentCollectionFragment_MembersInjector;
import in.elveza.async.GetLocationAsync;
import in.elveza.fragment.AddItemEntryWithTaxFragment;
import in.elveza.fragment.BuyerConsigneeDetailBottomSheetFragment;
import in.elveza.fragment.CheckInCheckOutBottomSheet;
import in.elveza.fragment.CheckInCheckOutBottomSheet_MembersInjector;
import in.elveza.fragment.CustomBottomSheetDialogFragment;
import in.elveza.fragment.NewSFAFragment;
import in.elveza.fragment.NewSFAFragment_MembersInjector;
import in.elveza.fragment.PDFPreviewFragment;
import in.elveza.fragment.ShareCategoryBottomSheetFragment;
import in.elveza.fragment.VoucherTypeFragment;
import in.elveza.fragment.autoshare.presenter.autosharebottomsheet.InvoiceAutoShareBottomSheet;
import in.elveza.fragment.autoshare.presenter.autosharebottomsheet.InvoiceAutoShareBottomSheet_MembersInjector;
import in.elveza.fragment.autoshare.presenter.iasstatuswidget.InvoiceAutoShareStatusWidget;
import in.elveza.fragment.autoshare.presenter.iasstatuswidget.InvoiceAutoShareStatusWidget_MembersInjector;
import in.elveza.fragment.autoshare.presenter.updateledgercontacts.UpdateContactDetailsActivity;
import in.elveza.fragment.autoshare.presenter.updateledgercontacts.UpdateContactDetailsActivity_MembersInjector;
import in.elveza.fragment.common.banner.HeaderBannerFragment;
import in.elveza.fragment.common.banner.HeaderBannerFragment_MembersInjector;
import in.elveza.fragment.signin_signup_flow.EnterEmailFragment;
import in.elveza.fragment.signin_signup_flow.EnterEmailFragment_MembersInjector;
import in.elveza.fragment.signin_signup_flow.LoginFragment;
import in.elveza.fragment.signin_signup_flow.LoginFragment_MembersInjector;
import in.elveza.fragment.signin_signup_flow.NoTallyFragment;
import in.elveza.fragment.signin_signup_flow.SignUpMobileFragment;
import in.elveza.fragment.signin_signup_flow.SignUpMobileFragment_MembersInjector;
import in.elveza.fragment.signin_signup_flow.SignUpNameFragment;
import in.elveza.fragment.signin_signup_flow.SignUpNameFragment_MembersInjector;
import in.elveza.fragment.signin_signup_flow.SignUpOTPFragment;
import in.elveza.fragment.signin_signup_flow.SignUpOTPFragment_MembersInjector;
import in.elveza.fragment.signin_signup_flow.SignUpPasswordFragment;
import in.elveza.fragment.signin_signup_flow.SignUpPasswordFragment_MembersInjector;
import in.elveza.fragment.signin_signup_flow.TallyQuestionFragment;
import in.elveza.fragment.signin_signup_flow.TallyQuestionFragment_MembersInjector;
import in.elveza.fragment.signin_signup_flow.YesTallyFragment;
import in.elveza.fragment.signin_signup_flow.YesTallyFragment_MembersInjector;
import in.elveza.paymentgst.presetntation.ConfirmGstBottomSheet;
import in.elveza.paymentgst.presetntation.ConfirmGstBottomSheet_MembersInjector;
import in.elveza.paymentgst.presetntation.EnterGstManuallyBottomSheet;
import in.elveza.paymentgst.presetntation.EnterGstManuallyBottomSheet_MembersInjector;
import in.elveza.paymentgst.presetntation.VerifyGstBottomSheet;
import in.elveza.paymentgst.presetntation.VerifyGstBottomSheet_MembersInjector;
import in.elveza.receiver.NetworkManagerReceiver;
import in.elveza.view.ElveZaBreadCrumb;
import in.elveza.view.ElveZaHelpSystemView;
import in.elveza.wallet.presentation.WalletHistoryDetailBottomSheetFragment;
import in.elveza.wallet.presentation.WalletHistoryDetailBottomSheetFragment_MembersInjector;

/*
 * Dependency-injection component that assembles the app's repositories, data sources,
 * API clients and view-model factories from its modules.
 */

/**
 * Component holding the app-wide object graph. Each inject overload hands the target to a matching
 * injectX method, so adding an injectable type means adding both the interface method and its
 * injectX counterpart.
 *
 * Wires application-level dependencies into activities, fragments and views.
 *
 * Application component. The helpers below inject the app context, the event bus,
 * services and view model factories into fragments and bottom sheets.
 *
 * Fills the injectable fields of objects that Android or the app creates itself, such as
 * activities, services, receivers, views and workers, which cannot be built through constructors.
 * Each injectX method writes fields onto the instance it is given and returns that same instance,
 * so a caller can inject and use it in one expression. No method checks its argument, so the
 * instance must be non-null.
 *
 * Application-wide Dagger component: injects dependencies into fragments, activities and
 * views, and is created through the nested Builder from the application's modules.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Unwrapped factory for the app context. Apart from initialize, nothing in this class reads it.
   * The inject methods call AndroidModule_ProvideAppContextFactory.provideAppContext on
   * androidModule directly, so this field exists only to feed the alarm manager provider built
   * just after it.
   */
  private Provider<Context> provideAppContextProvider;

  /**
   * Cached ObjectMapper shared by two users: the Retrofit builder requested from svModule and the
   * invoice auto-share API. DoubleCheck keeps the mapper made on the first get(), so every
   * getRetrofit run and every getInvoiceAutoShareAPI call reuse that one mapper, however many
   * screens are injected.
   */
  private Provider<ObjectMapper> provideObjectMapperProvider;

  /**
   * Read by only two injectors, the alarm service and the alarm receiver. Because of the
   * DoubleCheck wrapper, the manager is obtained once from the module, with whatever context the
   * unscoped context factory returned on that first get(), and both consumers receive that same
   * manager for the component's whole life.
   */
  private Provider<AlarmManager> provideAlarmManagerProvider;

  /**
   * Cached logging helper. Only the IntroSplashScreen and MainActivity injectors read it, so both
   * screens receive the one object DoubleCheck created on the first request.
   */
  private Provider<VlogUtil> providesVlogUtilProvider;

  /**
   * Same rule as the Bus provider: assigned before first use, and get() is called once per
   * injection point rather than once per screen.
   *
   * Used only by the injectors whose targets take the service; the same set-before-use rule
   * applies as for the bus provider.
   *
   * Every inject method that needs the service calls get() on this. It must therefore be
   * assigned before the first injection, or that call fails with a NullPointerException.
   *
   * Values behind these Providers are fetched with get() on every injection call. Whether two
   * calls return the same object depends on how the provider is bound, not on this class.
   *
   * Not final, so it is assigned after the module fields. Every service injection reads it through
   * get() at injection time.
   */
  private Provider<ElveZaServicev2> provideElveZaServiceV2Provider;

  /**
   * None of the provider fields are final, because they are assigned in initialize. Each one is
   * null until initialize runs, so nothing may call inject before that.
   *
   * Must be assigned before any inject method runs; a null provider here would throw
   * NullPointerException on the first screen injected. Each get() call follows the javax.inject
   * Provider contract, so whether screens share one Bus depends on how this binding is scoped.
   *
   * The provider fields are not final and must be assigned before any inject method runs. Calling
   * get() on a null provider throws NullPointerException at the first screen injected.
   *
   * Read by every BaseActivity and FragmentBase injector. It must be assigned before any inject
   * method runs, because get() is called with no null check and a null provider would throw
   * partway through, leaving the target only partly injected.
   *
   * Read through get() once for each bus member being injected, so a double-injected fragment
   * calls it twice. It must be assigned before any inject method runs.
   *
   * Every injection calls get() separately, so each fragment or activity receives whatever this
   * provider returns at that moment. Whether they share one Bus depends on the provider's binding.
   */
  private Provider<Bus> provideOttoBusProvider;

  /**
   * Cached source behind CommunicationOptionsRepository. Each getCustomViewModelFactory call wraps
   * it in a new repository, but every one of those repositories holds this same source, so any
   * state kept in the source is visible to all of them.
   */
  private Provider<CommunicationOptionsDataSource> providesCommunicationOptionsDataSourceProvider;

  /**
   * Local company source, cached once. getCompanyRepository places it first in each new
   * CompanyRepository, ahead of the remote and user sources.
   */
  private Provider<LocalCompanyDataSource> providesCompanyDataSourceProvider;

  /**
   * Remote company source. Its factory receives the service provider itself rather than a service
   * object, which is why initialize assigns it after the service provider. The service provider is
   * also DoubleCheck-wrapped, so this source and every screen injected with the service work with
   * one service object.
   */
  private Provider<RemoteCompanyDataSource> providesNetworkCompanyDataSourceProvider;

  /**
   * One cached user source serves two paths: every CompanyRepository built inside
   * getCustomViewModelFactory, and the ShareSettingsActivity injector, which takes it directly. A
   * change made to the source through either path is therefore seen by the other.
   */
  private Provider<UserDataSource> providesUserDataSourceProvider;

  /**
   * Remote SMS template source, cached. Like the remote company source, it is built from the
   * service provider, so it depends on that provider being assigned first in initialize.
   */
  private Provider<SMSTemplateDataSource> providesSMSTemplateDataSourceProvider;

  /**
   * Local SMS template source, cached separately from the remote one. getSMSTemplateRepository
   * pairs the two in a new repository on every call, so all template repositories share both
   * sources.
   */
  private Provider<SMSTemplateLocalDataSource> providesSMSTemplateLocalDataSourceProvider;

  /**
   * FAQ source built from the parameter copy of autoShareModule and cached. Each new
   * InvoiceAutoShareRepository receives this same object as its second constructor argument.
   */
  private Provider<FaqLocalDataSource> providesFaqLocalDataSourceProvider;

  /**
   * Modules are held in final fields so the getters can pass them to the static factory methods on
   * every call.
   *
   * Kept as a field because getBankAccountDetailsRepository reads it on every call, long after
   * initialize has finished.
   *
   * Read on every injection that needs a Context; the app context is asked of this module each
   * time rather than held in a field, so whatever the module returns at that moment is what the
   * screen gets.
   *
   * Every app-context lookup below goes back through this module; no context is cached in this
   * class, so each injected field triggers its own lookup.
   *
   * Read by almost every inject method through provideAppContext. The context is requested from
   * the module on each call rather than stored in this class.
   *
   * The module fields are final, so every injection made by this component reads from the same
   * four module objects for the component's whole life.
   *
   * The modules are kept for the component's whole lifetime. androidModule is read again for the
   * app context on every fragment or activity injection.
   */
  private final AndroidModule androidModule;

  /**
   * Read at call time by the auto-share getters and by injectElveZaServicev2, which asks it for
   * the status source. initialize uses the parameter instead of this field, and only to create the
   * FAQ source provider.
   */
  private final AutoShareModule autoShareModule;

  /**
   * Consulted each time getRetrofitBuilder runs. The bus and object mapper providers were created
   * from the parameter copy in initialize, and both are cached, so this field matters only for the
   * Retrofit builder.
   */
  private final SvModule svModule;

  /**
   * Passed to static factory methods on every call. The users are getOkHttpClient, getRetrofit,
   * getElveZaApiv2, getPaymentServiceApi and getCustomViewModelFactory, together with the
   * MainActivity and notification-settings alarm-service writes and the Gson write for the
   * settings action handler. None of their results are kept here.
   */
  private final ElveZaModule elveZaModule;

  /**
   * Read whenever an AR settings API, repository or view-model factory is needed. None of those
   * are cached, so each read leads the module to produce its objects again, each time from a new
   * getRetrofit result.
   */
  private final ARSettingsFlowModule aRSettingsFlowModule;

  /**
   * Backs the manage-contacts API, repository and view-model factory. The repository is also
   * pulled into the custom and AR settings view-model factories, so this module is consulted
   * during many screen injections that have nothing to do with contacts.
   */
  private final ManageContactsModule manageContactsModule;

  /**
   * Supplies the wallet API, repository and view-model factory. The wallet repository also goes
   * into the custom and AR settings factories, and FCMService takes a wallet API directly.
   */
  private final WalletModule walletModule;

  /**
   * Read only by getERPLaunchApi and getERPLaunchRepository, and those two are reached only
   * through getCustomViewModelFactory. No screen receives an ERP launch object directly.
   */
  private final ERPLaunchModule eRPLaunchModule;

  /**
   * Serves the settings migration manager and its local, remote and unsaved-settings sources, plus
   * the user role repository. Several injectors also ask this module for the user role repository
   * directly, outside the manager.
   */
  private final AppSettingsMigrationModule appSettingsMigrationModule;

  /**
   * Used by the AR reports API, repository and view-model factory getters. The wallet view-model
   * factory also pulls an AR reports repository through this module.
   */
  private final ARReportsModule aRReportsModule;

  /**
   * Read only by getDayBookViewModelFactory. That getter asks the module for a new repository and
   * a new factory on each DayBookActivity injection.
   */
  private final DayBookModule dayBookModule;

  /**
   * Backs the payment getter chain. Its service API is made from the Gson that elveZaModule
   * supplies, not from getRetrofit, so the payment screens use a different network setup from the
   * other API getters in this class.
   */
  private final PaymentModule paymentModule;

  /**
   * Read only by injectFCMService, which asks it for the notification action handler map on every
   * FCMService injection.
   */
  private final NotificationModule notificationModule;

  /**
   * Read only through the subscription getters. Those getters are used by a single injector, the
   * one for the subscription details bottom sheet.
   */
  private final SubscriptionDetailsModule subscriptionDetailsModule;

  /**
   * Each parameter has its own module type, so passing arguments in the wrong order fails to
   * compile instead of wiring the wrong module. The constructor is private and only Builder.build
   * calls it, after rejecting missing modules. Every provider is therefore set before any caller
   * can reach an inject method.
   */
  private DaggerApplicationComponent(AndroidModule androidModuleParam, SvModule svModuleParam,
      ElveZaModule elveZaModuleParam,
      AppSettingsMigrationModule appSettingsMigrationModuleParam,
      NotificationModule notificationModuleParam, AutoShareModule autoShareModuleParam,
      PaymentModule paymentModuleParam, SubscriptionDetailsModule subscriptionDetailsModuleParam,
      ManageContactsModule manageContactsModuleParam,
      ARSettingsFlowModule aRSettingsFlowModuleParam, WalletModule walletModuleParam,
      ARReportsModule aRReportsModuleParam, DayBookModule dayBookModuleParam,
      ERPLaunchModule eRPLaunchModuleParam) {
    this.androidModule = androidModuleParam;
    this.autoShareModule = autoShareModuleParam;
    this.svModule = svModuleParam;
    this.elveZaModule = elveZaModuleParam;
    this.aRSettingsFlowModule = aRSettingsFlowModuleParam;
    this.manageContactsModule = manageContactsModuleParam;
    this.walletModule = walletModuleParam;
    this.eRPLaunchModule = eRPLaunchModuleParam;
    this.appSettingsMigrationModule = appSettingsMigrationModuleParam;
    this.aRReportsModule = aRReportsModuleParam;
    this.dayBookModule = dayBookModuleParam;
    this.paymentModule = paymentModuleParam;
    this.notificationModule = notificationModuleParam;
    this.subscriptionDetailsModule = subscriptionDetailsModuleParam;
    // initialize gets the parameters rather than reading the fields. They are the same objects,
    // assigned just above, so either source gives the same graph.
    initialize(androidModuleParam, svModuleParam, elveZaModuleParam,
        appSettingsMigrationModuleParam, notificationModuleParam, autoShareModuleParam,
        paymentModuleParam, subscriptionDetailsModuleParam, manageContactsModuleParam,
        aRSettingsFlowModuleParam, walletModuleParam, aRReportsModuleParam, dayBookModuleParam,
        eRPLaunchModuleParam);
  }

  /**
   * Returns a new Builder with every module slot empty. Each of the fourteen setters has to be
   * called before build, or build throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wraps the cached communication options source in a new repository on every call. Only
   * getCustomViewModelFactory calls it, so there is one repository per view-model factory.
   */
  private CommunicationOptionsRepository getCommunicationOptionsRepository() {
    return new CommunicationOptionsRepository(providesCommunicationOptionsDataSourceProvider.get());
  }

  /**
   * Arguments follow the repository's constructor order: local source, remote source, user source.
   * All three come from DoubleCheck providers, so every CompanyRepository built here shares the
   * same three sources even though the repository objects differ.
   */
  private CompanyRepository getCompanyRepository() {
    return new CompanyRepository(providesCompanyDataSourceProvider.get(), providesNetworkCompanyDataSourceProvider.get(), providesUserDataSourceProvider.get());
  }

  /**
   * Pairs the cached remote and local template sources, in that order, in a new
   * SMSTemplateRepository. Only getCustomViewModelFactory calls it.
   */
  private SMSTemplateRepository getSMSTemplateRepository() {
    return new SMSTemplateRepository(providesSMSTemplateDataSourceProvider.get(), providesSMSTemplateLocalDataSourceProvider.get());
  }

  /**
   * Builds the auto-share API from autoShareModule and the cached ObjectMapper, without calling
   * getRetrofit. Changes to getRetrofit or getOkHttpClient therefore do not reach this API.
   */
  private InvoiceAutoShareAPI getInvoiceAutoShareAPI() {
    return AutoShareModule_ProvideInvoiceAutoShareAPIFactory.provideInvoiceAutoShareAPI(autoShareModule, provideObjectMapperProvider.get());
  }

  /**
   * Each call builds a new API through getInvoiceAutoShareAPI and wraps it in a new data source.
   * Nothing is reused between calls except the cached mapper inside the API.
   */
  private InvoiceAutoShareDataSource getInvoiceAutoShareDataSource() {
    return AutoShareModule_ProvidesInvoiceAutoShareDataSourceFactory.providesInvoiceAutoShareDataSource(autoShareModule, getInvoiceAutoShareAPI());
  }

  /**
   * Combines four inputs in constructor order: the cached service, the cached FAQ source, a newly
   * built remote data source, and the status source asked of autoShareModule at this moment.
   * getCustomViewModelFactory is the only caller, so each view-model factory gets its own
   * repository around shared service and FAQ objects.
   */
  private InvoiceAutoShareRepository getInvoiceAutoShareRepository() {
    return new InvoiceAutoShareRepository(provideElveZaServiceV2Provider.get(), providesFaqLocalDataSourceProvider.get(), getInvoiceAutoShareDataSource(), AutoShareModule_ProvidesAutoShareStatusDataSourceFactory.providesAutoShareStatusDataSource(autoShareModule));
  }

  /**
   * Asks svModule for a Retrofit builder configured with the cached ObjectMapper. Nothing here
   * keeps the builder; getRetrofit requests one per run.
   */
  private Retrofit.Builder getRetrofitBuilder() {
    return SvModule_ProvideRetrofitBuilderFactory.provideRetrofitBuilder(svModule, provideObjectMapperProvider.get());
  }

  /**
   * Requests a logging interceptor from elveZaModule and hands it to the module's client factory.
   * Neither object is stored in this class, so every getRetrofit run asks the module for both
   * again.
   */
  private OkHttpClient getOkHttpClient() {
    return ElveZaModule_ProvideOkHttpClientFactory.provideOkHttpClient(elveZaModule, ElveZaModule_ProvideHttpLoggingInterceptorFactory.provideHttpLoggingInterceptor(elveZaModule));
  }

  /**
   * Root of the network chain: a builder and a client, combined by elveZaModule. Every API getter
   * except the auto-share and payment ones runs it once. For example, one
   * getCustomViewModelFactory call runs it four times (AR settings, manage contacts, wallet, ERP
   * launch), and a MainActivity injection runs it six times, adding two for the wallet view-model
   * factory.
   */
  private Retrofit getRetrofit() {
    return ElveZaModule_ProvideRetrofitFactory.provideRetrofit(elveZaModule, getRetrofitBuilder(), getOkHttpClient());
  }

  /**
   * Creates the AR settings API from a new getRetrofit result. getARSettingsFlowRepository is its
   * only caller.
   */
  private ARSettingsFlowApi getARSettingsFlowApi() {
    return ARSettingsFlowModule_ProvideARSettingsFlowApiFactory.provideARSettingsFlowApi(aRSettingsFlowModule, getRetrofit());
  }

  /**
   * Reached from four places: the custom view-model factory, the AR reports factory, the AR
   * settings factory and the reminder worker injector. Each caller gets its own repository over
   * its own API and Retrofit run.
   */
  private ARSettingsFlowRepository getARSettingsFlowRepository() {
    return ARSettingsFlowModule_ProvideARSettingsFlowRepositoryFactory.provideARSettingsFlowRepository(aRSettingsFlowModule, getARSettingsFlowApi());
  }

  /**
   * Creates the contacts API from a new getRetrofit result; only getManageContactsRepository calls
   * it.
   */
  private ManageContactsApi getManageContactsApi() {
    return ManageContactsModule_ProvideManageContactsApiFactory.provideManageContactsApi(manageContactsModule, getRetrofit());
  }

  /**
   * Used by getCustomViewModelFactory, getARSettingsFlowViewModelFactory and
   * getManageContactsViewModelFactory. Each of those calls leads to a new repository and API here.
   */
  private ManageContactsRepository getManageContactsRepository() {
    return ManageContactsModule_ProvideManageContactsRepositoryFactory.provideManageContactsRepository(manageContactsModule, getManageContactsApi());
  }

  /**
   * Backs getWalletRepository and is also written straight into FCMService. The service therefore
   * gets an API object separate from the one inside any wallet repository, each with its own
   * Retrofit run.
   */
  private WalletServiceApi getWalletServiceApi() {
    return WalletModule_ProvideWalletFlowApiFactory.provideWalletFlowApi(walletModule, getRetrofit());
  }

  /**
   * Called by the custom, wallet and AR settings view-model factory getters. Each call leads to
   * one getRetrofit run through getWalletServiceApi.
   */
  private WalletRepository getWalletRepository() {
    return WalletModule_ProvideWalletFlowRepositoryFactory.provideWalletFlowRepository(walletModule, getWalletServiceApi());
  }

  /**
   * ERP launch API from a new getRetrofit result. It is reached only through
   * getERPLaunchRepository.
   */
  private ERPLaunchApi getERPLaunchApi() {
    return ERPLaunchModule_ProvideERPLaunchApiFactory.provideERPLaunchApi(eRPLaunchModule, getRetrofit());
  }

  /**
   * Wraps a new ERP launch API. getCustomViewModelFactory is the sole caller, which makes the ERP
   * launch chain part of every custom factory built.
   */
  private ERPLaunchRepository getERPLaunchRepository() {
    return ERPLaunchModule_ProvideERPLaunchDataRepositoryFactory.provideERPLaunchDataRepository(eRPLaunchModule, getERPLaunchApi());
  }

  /**
   * Wraps the cached service for the settings migration manager. It is the manager's only remote
   * source, so settings traffic goes through the same service object the screens use.
   */
  private SettingsRemoteDataSource getSettingsRemoteDataSource() {
    return AppSettingsMigrationModule_ProvideSettingsRemoteDataSourceFactory.provideSettingsRemoteDataSource(appSettingsMigrationModule, provideElveZaServiceV2Provider.get());
  }

  /**
   * Takes the user role repository straight from appSettingsMigrationModule and creates a new
   * feature repository with new. Besides feeding getSettingsMigrationManager, it is injected
   * directly into SettingsActivity, ReportListFragment and InvoiceItemDetailActivity.
   */
  private InvoiceAutoShareFeatureRepository getInvoiceAutoShareFeatureRepository() {
    return new InvoiceAutoShareFeatureRepository(AppSettingsMigrationModule_ProvideUserRoleRepositoryFactory.provideUserRoleRepository(appSettingsMigrationModule));
  }

  /**
   * Passes five inputs to the module factory: a local source, the remote source over the cached
   * service, a user role repository, an unsaved-settings source and the auto-share feature
   * repository. The user role repository factory runs twice per call, here and inside
   * getInvoiceAutoShareFeatureRepository; whether both calls give one object depends on the
   * module.
   */
  private SettingsMigrationManager getSettingsMigrationManager() {
    return AppSettingsMigrationModule_ProvidesSettingsMigrationManagerFactory.providesSettingsMigrationManager(appSettingsMigrationModule, AppSettingsMigrationModule_ProvideSettingsLocalDataSourceFactory.provideSettingsLocalDataSource(appSettingsMigrationModule), getSettingsRemoteDataSource(), AppSettingsMigrationModule_ProvideUserRoleRepositoryFactory.provideUserRoleRepository(appSettingsMigrationModule), AppSettingsMigrationModule_ProvideUnsavedSettingsDataSourceFactory.provideUnsavedSettingsDataSource(appSettingsMigrationModule), getInvoiceAutoShareFeatureRepository());
  }

  /**
   * Built around the cached service, so every banners repository, one per custom view-model
   * factory, talks through the same service object.
   */
  private BannersRepository getBannersRepository() {
    return new BannersRepository(provideElveZaServiceV2Provider.get());
  }

  /**
   * Takes thirteen arguments after the module: seven repositories built by getters here, a
   * customer repository from the module, the ERP repository, a settings migration manager, the
   * cached service, a banners repository and the cached bus. Only the service, the bus and the
   * sources inside the repositories are shared between calls; every other object is new for each
   * screen that asks for a factory.
   */
  private CustomViewModelFactory getCustomViewModelFactory() {
    return ElveZaModule_ProvideVMFactoryFactory.provideVMFactory(elveZaModule, getCommunicationOptionsRepository(), getCompanyRepository(), getSMSTemplateRepository(), getInvoiceAutoShareRepository(), getARSettingsFlowRepository(), getManageContactsRepository(), getWalletRepository(), ElveZaModule_ProvideCustomerRepositoryFactory.provideCustomerRepository(elveZaModule), getERPLaunchRepository(), getSettingsMigrationManager(), provideElveZaServiceV2Provider.get(), getBannersRepository(), provideOttoBusProvider.get());
  }

  /**
   * AR reports API from a new getRetrofit result; getARReportsRepository is its only caller.
   */
  private ARReportsApi getARReportsApi() {
    return ARReportsModule_ProvideARReportsApiFactory.provideARReportsApi(aRReportsModule, getRetrofit());
  }

  /**
   * Used by getWalletViewModuleFactory and getARReportsViewModelFactory, so both wallet and AR
   * reports screens build reports repositories.
   */
  private ARReportsRepository getARReportsRepository() {
    return ARReportsModule_ProvideARReportsRepositoryFactory.provideARReportsRepository(aRReportsModule, getARReportsApi());
  }

  /**
   * Pairs a wallet repository with an AR reports repository, each on its own getRetrofit run, so
   * one call runs the network chain twice. MainActivity, the wallet screens and the wallet bottom
   * sheets each call it on injection.
   */
  private WalletViewModuleFactory getWalletViewModuleFactory() {
    return WalletModule_ProvideWalletFlowVMFactoryFactory.provideWalletFlowVMFactory(walletModule, getWalletRepository(), getARReportsRepository());
  }

  /**
   * Asks dayBookModule for a new repository and passes it to the module's factory method. There is
   * no network getter in this chain as seen here.
   */
  private DayBookViewModelFactory getDayBookViewModelFactory() {
    return DayBookModule_ProvideDayBookVMFactoryFactory.provideDayBookVMFactory(dayBookModule, DayBookModule_ProvideDayBookRepositoryFactory.provideDayBookRepository(dayBookModule));
  }

  /**
   * paymentModule makes the payment API from the Gson that elveZaModule provides; no Retrofit or
   * OkHttp client from this class is passed in. PaymentModeSettingsFragment and AddBankFragment
   * each receive one of these directly, plus a second one inside their view-model factory.
   */
  private PaymentServiceApi getPaymentServiceApi() {
    return PaymentModule_ProvidePaymentApiServiceFactory.providePaymentApiService(paymentModule, ElveZaModule_ProvidesGsonFactory.providesGson(elveZaModule));
  }

  /**
   * Wraps a new payment API in a new data source on every call.
   */
  private PaymentDataSource getPaymentDataSource() {
    return PaymentModule_ProvidesPaymentDataSourceFactory.providesPaymentDataSource(paymentModule, getPaymentServiceApi());
  }

  /**
   * Adds the company data source cache, asked of paymentModule at call time, to a new payment data
   * source.
   */
  private PaymentRepository getPaymentRepository() {
    return PaymentModule_ProvidesPaymentRepositoryFactory.providesPaymentRepository(paymentModule, getPaymentDataSource(), PaymentModule_ProvidesCompanyDataSourceCacheFactory.providesCompanyDataSourceCache(paymentModule));
  }

  /**
   * Combines a new payment repository with the cached bus. MainActivity,
   * OutstandingDetailActivity, the payment collection screens, the bank account fragments and the
   * GST sheets each call this on injection, so they hold separate factories that share one bus.
   */
  private PaymentViewModelFactory getPaymentViewModelFactory() {
    return PaymentModule_ProvideVMFactoryFactory.provideVMFactory(paymentModule, getPaymentRepository(), provideOttoBusProvider.get());
  }

  /**
   * Two repositories, each on its own getRetrofit run. ARReportsActivity is the only user.
   */
  private ARReportsViewModelFactory getARReportsViewModelFactory() {
    return ARReportsModule_ProvideARReportsVMFactoryFactory.provideARReportsVMFactory(aRReportsModule, getARReportsRepository(), getARSettingsFlowRepository());
  }

  /**
   * Reached by the parent AR settings activity and by each of its four step fragments. Every one
   * of those injections builds its own factory and repositories.
   */
  private ARSettingsFlowViewModelFactory getARSettingsFlowViewModelFactory() {
    // Three repositories, three runs of the getRetrofit chain. The service argument comes from the
    // provider rather than from getElveZaApiv2.
    return ARSettingsFlowModule_ProvideARSettingsFlowVMFactoryFactory.provideARSettingsFlowVMFactory(aRSettingsFlowModule, getARSettingsFlowRepository(), getManageContactsRepository(), getWalletRepository(), provideElveZaServiceV2Provider.get());
  }

  /**
   * Used by the manage, update and delete contact fragments. Each injection builds its own factory
   * and repository, so the three fragments never hold the same repository object.
   */
  private ManageContactsViewModelFactory getManageContactsViewModelFactory() {
    return ManageContactsModule_ProvideManageContactsVMFactoryFactory.provideManageContactsVMFactory(manageContactsModule, getManageContactsRepository());
  }

  /**
   * Built through getRetrofit on every call. ElveZaServicev2, used by several getters above,
   * comes from its provider instead.
   */
  private ElveZaApiv2 getElveZaApiv2() {
    // Besides ElveZaServicev2 itself, DayBookDownloadAsync also receives this API.
    return ElveZaModule_ProvideElveZaApiV2Factory.provideElveZaApiV2(elveZaModule, getRetrofit());
  }

  /**
   * Subscription API from a new getRetrofit result; getSubscriptionDetailsRepository is its only
   * caller.
   */
  private SubscriptionDetailsApi getSubscriptionDetailsApi() {
    return SubscriptionDetailsModule_ProvideSubscriptionDetailsApiFactory.provideSubscriptionDetailsApi(subscriptionDetailsModule, getRetrofit());
  }

  /**
   * Wraps a new subscription API. Only getSubscriptionDetailsViewModelFactory calls it.
   */
  private SubscriptionDetailsRepository getSubscriptionDetailsRepository() {
    return SubscriptionDetailsModule_ProvideSubscriptionDetailsRepositoryFactory.provideSubscriptionDetailsRepository(subscriptionDetailsModule, getSubscriptionDetailsApi());
  }

  /**
   * Builds a new factory per call. SubscriptionDetailsBottomSheetFragment is the only injector
   * that asks for it.
   */
  private SubscriptionDetailsViewModelFactory getSubscriptionDetailsViewModelFactory() {
    return SubscriptionDetailsModule_ProvideSubscriptionDetailsVMFactoryFactory.provideSubscriptionDetailsVMFactory(
        subscriptionDetailsModule, getSubscriptionDetailsRepository());
  }

  /**
   * Gets the context from the androidModule factory method directly, as the injectors do, and
   * builds a new repository. ShareBankDetailsBottomSheet is its only consumer.
   */
  private BankAccountDetailsRepository getBankAccountDetailsRepository() {
    return new BankAccountDetailsRepository(AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
  }

  /**
   * Wires every provider field once. Only svModuleParam, elveZaModuleParam,
   * autoShareModuleParam and androidModuleParam are used here; the other module parameters are
   * accepted but never referenced in this method. A provider must be assigned before any provider
   * built from it, or that dependent captures null.
   */
  private void initialize(final AndroidModule androidModuleParam, final SvModule svModuleParam,
      final ElveZaModule elveZaModuleParam,
      final AppSettingsMigrationModule appSettingsMigrationModuleParam,
      final NotificationModule notificationModuleParam, final AutoShareModule autoShareModuleParam,
      final PaymentModule paymentModuleParam,
      final SubscriptionDetailsModule subscriptionDetailsModuleParam,
      final ManageContactsModule manageContactsModuleParam,
      final ARSettingsFlowModule aRSettingsFlowModuleParam, final WalletModule walletModuleParam,
      final ARReportsModule aRReportsModuleParam, final DayBookModule dayBookModuleParam,
      final ERPLaunchModule eRPLaunchModuleParam) {
    // DoubleCheck keeps the Bus from the first get() and returns it on every later call from any
    // thread. Every screen, view, worker and service this component injects therefore posts to and
    // listens on one bus, including the bus passed into each view-model factory.
    this.provideOttoBusProvider = DoubleCheck.provider(SvModule_ProvideOttoBusFactory.create(svModuleParam));
    // Cached here for the two consumers that want the logging helper, the splash screen and
    // MainActivity.
    this.providesVlogUtilProvider = DoubleCheck.provider(
        ElveZaModule_ProvidesVlogUtilFactory.create(elveZaModuleParam));
    // The data sources used by the view-model chain are cached even though the repositories that
    // wrap them are not. A repository built later from these providers sees the same source object
    // as every earlier one.
    this.providesCommunicationOptionsDataSourceProvider = DoubleCheck.provider(
        ElveZaModule_ProvidesCommunicationOptionsDataSourceFactory.create(
            elveZaModuleParam));
    this.providesCompanyDataSourceProvider = DoubleCheck.provider(
        ElveZaModule_ProvidesCompanyDataSourceFactory.create(elveZaModuleParam));
    this.provideElveZaServiceV2Provider = DoubleCheck.provider(
        ElveZaModule_ProvideElveZaServiceV2Factory.create(elveZaModuleParam));
    // Captures provideElveZaServiceV2Provider as it stands at this moment. Moving this
    // assignment above that one would hand the factory a null provider.
    this.providesNetworkCompanyDataSourceProvider = DoubleCheck.provider(
        ElveZaModule_ProvidesNetworkCompanyDataSourceFactory.create(elveZaModuleParam,
            provideElveZaServiceV2Provider));
    // User source, independent of the service provider, so its place in this sequence is not
    // constrained by the service assignment.
    this.providesUserDataSourceProvider = DoubleCheck.provider(
        ElveZaModule_ProvidesUserDataSourceFactory.create(elveZaModuleParam));
    // Like the remote company source, this factory takes the service provider itself, so the
    // assignment must stay below the service provider's, or it would capture null.
    this.providesSMSTemplateDataSourceProvider = DoubleCheck.provider(
        ElveZaModule_ProvidesSMSTemplateDataSourceFactory.create(elveZaModuleParam,
            provideElveZaServiceV2Provider));
    this.providesSMSTemplateLocalDataSourceProvider = DoubleCheck.provider(
        ElveZaModule_ProvidesSMSTemplateLocalDataSourceFactory.create(elveZaModuleParam));
    // Built from the auto-share module parameter. It is the only provider here that comes from a
    // module other than svModule, elveZaModule or androidModule.
    this.providesFaqLocalDataSourceProvider = DoubleCheck.provider(
        AutoShareModule_ProvidesFaqLocalDataSourceFactory.create(autoShareModuleParam));
    // Placed late, after the data sources. That is still early enough, because the getters that
    // read the mapper are reached only from inject calls, which cannot start before the
    // constructor returns.
    this.provideObjectMapperProvider = DoubleCheck.provider(
        SvModule_ProvideObjectMapperFactory.create(svModuleParam));
    // The app context provider is not scoped; only the alarm manager built from it is.
    this.provideAppContextProvider =
        AndroidModule_ProvideAppContextFactory.create(androidModuleParam);
    // The factory receives the unscoped context provider. The alarm manager is the only cached
    // object here built from androidModule.
    this.provideAlarmManagerProvider = DoubleCheck.provider(
        AndroidModule_ProvideAlarmManagerFactory.create(androidModuleParam,
            provideAppContextProvider));
  }

  /**
   * Each public overload only forwards its target to a private injector and returns nothing.
   * Callers keep using the reference they already hold, and the private method's return value is
   * ignored.
   */
  @Override
  public void inject(IntroSplashScreen introSplashScreen) {
    injectIntroSplashScreen(introSplashScreen);
  }

  @Override
  public void inject(OtpVerificationActivity otpVerificationActivity) {
    injectOtpVerificationActivity(otpVerificationActivity);
  }

  @Override
  public void inject(ConnectWithTallyActivity connectWithTallyActivity) {
    injectConnectWithTallyActivity(connectWithTallyActivity);
  }

  @Override
  public void inject(OtherOnBoardingQuestionsActivity otherOnBoardingQuestionsActivity) {
    injectOtherOnBoardingQuestionsActivity(otherOnBoardingQuestionsActivity);
  }

  /**
   * Writes context and bus through the BaseActivity helper, then the cached logging helper through
   * the screen's own helper. The logging helper is shared with MainActivity.
   */
  private IntroSplashScreen injectIntroSplashScreen(IntroSplashScreen instance) {
    // The context goes in first for every BaseActivity subclass injected here, so by the time the
    // bus is written the screen already has its context.
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    IntroSplashScreen_MembersInjector.injectVlogUtil(instance, providesVlogUtilProvider.get());
    return instance;
  }

  @Override
  public void inject(AboutPartnerActivity aboutPartnerActivity) {
    injectAboutPartnerActivity(aboutPartnerActivity);
  }

  /**
   * Java picks an overload by the declared type at the call site. A subclass passed through a
   * BaseActivity reference lands here and gets only context and bus, not the extra fields its own
   * overload would write.
   */
  @Override
  public void inject(BaseActivity activityBase) {
    injectBaseActivity(activityBase);
  }

  @Override
  public void inject(AccountBalancesActivity accountBalancesActivity) {
    injectAccountBalancesActivity(accountBalancesActivity);
  }

  @Override
  public void inject(AccountBalanceActivity accountBalanceActivity) {
    injectAccountBalanceActivity(accountBalanceActivity);
  }

  @Override
  public void inject(AddBillEntryListActivity addBillEntryListActivity) {
    injectAddBillEntryListActivity(addBillEntryListActivity);
  }

  @Override
  public void inject(AddItemEntryWithTaxActivity addItemEntryWithTaxActivity) {
    injectAddItemEntryWithTaxActivity(addItemEntryWithTaxActivity);
  }

  @Override
  public void inject(AgeingSettingsActivity ageingSettingsActivity) {
    injectAgeingSettingsActivity(ageingSettingsActivity);
  }

  @Override
  public void inject(BatchClosingActivity batchClosingActivity) {
    injectBatchClosingActivity(batchClosingActivity);
  }

  @Override
  public void inject(BillsListActivity billsListActivity) {
    injectBillsListActivity(billsListActivity);
  }

  @Override
  public void inject(ChangeCompanyActivity changeCompanyActivity) {
    injectChangeCompanyActivity(changeCompanyActivity);
  }

  @Override
  public void inject(CreateInvoiceActivity createInvoiceActivity) {
    injectCreateInvoiceActivity(createInvoiceActivity);
  }

  @Override
  public void inject(CreateOrderActivity createOrderActivity) {
    injectCreateOrderActivity(createOrderActivity);
  }

  @Override
  public void inject(CreateLedgerActivity createLedgerActivity) {
    injectCreateLedgerActivity(createLedgerActivity);
  }

  @Override
  public void inject(CreateQuotationActivity createQuotationActivity) {
    injectCreateQuotationActivity(createQuotationActivity);
  }

  @Override
  public void inject(CreateStockItemActivity createStockItemActivity) {
    injectCreateStockItemActivity(createStockItemActivity);
  }

  @Override
  public void inject(CreateTransactionActivity createTransactionActivity) {
    injectCreateTransactionActivity(createTransactionActivity);
  }

  @Override
  public void inject(ContactUsActivity contactUsActivity) {
    injectContactUsActivity(contactUsActivity);
  }

  @Override
  public void inject(CurrencySettingsActivity currencySettingsActivity) {
    injectCurrencySettingsActivity(currencySettingsActivity);
  }

  @Override
  public void inject(DataEntryPermissionActivity dataEntryPermissionActivity) {
    injectDataEntryPermissionActivity(dataEntryPermissionActivity);
  }

  @Override
  public void inject(
      DefaultCurrencySettingsBottomSheetFragment defaultCurrencySettingsBottomSheetFragment) {
    injectDefaultCurrencySettingsBottomSheetFragment(defaultCurrencySettingsBottomSheetFragment);
  }

  @Override
  public void inject(DeviceListActivity deviceListActivity) {
    injectDeviceListActivity(deviceListActivity);
  }

  @Override
  public void inject(WalletHistoryActivity walletHistoryActivity) {
    injectWalletHistoryActivity(walletHistoryActivity);
  }

  @Override
  public void inject(WalletWebViewActivity walletWebViewActivity) {
    injectWalletWebViewActivity(walletWebViewActivity);
  }

  @Override
  public void inject(WalletPurchaseHistoryActivity walletPurchaseHistoryActivity) {
    injectWalletPurchaseHistoryActivity(walletPurchaseHistoryActivity);
  }

  @Override
  public void inject(
      WalletPurchaseHistoryDetailBottomSheetFragment walletPurchaseHistoryDetailBottomSheetFragment) {
    injectWalletPurchaseHistoryDetailBottomSheetFragment(walletPurchaseHistoryDetailBottomSheetFragment);
  }

  @Override
  public void inject(CustomerItemInvoicesActivity customerItemInvoicesActivity) {
    injectCustomerItemInvoicesActivity(customerItemInvoicesActivity);
  }

  @Override
  public void inject(CustomerLastSaleActivity customerLastSaleActivity) {
    injectCustomerLastSaleActivity(customerLastSaleActivity);
  }

  @Override
  public void inject(CustomerSalesPurchaseActivity customerSalesPurchaseActivity) {
    injectCustomerSalesPurchaseActivity(customerSalesPurchaseActivity);
  }

  @Override
  public void inject(CustomerTransactionsActivity customerTransactionsActivity) {
    injectCustomerTransactionsActivity(customerTransactionsActivity);
  }

  @Override
  public void inject(
      DataEntryEmailConfigurationBottomSheetFragment dataEntryEmailConfigurationBottomSheetFragment) {
    injectDataEntryEmailConfigurationBottomSheetFragment(dataEntryEmailConfigurationBottomSheetFragment);
  }

  @Override
  public void inject(DataEntryDefaultItemRateBottomSheet dataEntryDefaultItemRateBottomSheet) {
    injectDataEntryDefaultItemRateBottomSheet(dataEntryDefaultItemRateBottomSheet);
  }

  @Override
  public void inject(DataEntrySettingActivity dataEntrySettingActivity) {
    injectDataEntrySettingActivity(dataEntrySettingActivity);
  }

  @Override
  public void inject(DayBookActivity dayBookActivity) {
    injectDayBookActivity(dayBookActivity);
  }

  @Override
  public void inject(
      DefaultScreenSettingsBottomSheetFragment defaultScreenSettingsBottomSheetFragment) {
    injectDefaultScreenSettingsBottomSheetFragment(defaultScreenSettingsBottomSheetFragment);
  }

  @Override
  public void inject(DefaultTimeSettingsActivity defaultTimeSettingsActivity) {
    injectDefaultTimeSettingsActivity(defaultTimeSettingsActivity);
  }

  @Override
  public void inject(ExpensesActivity expensesActivity) {
    injectExpensesActivity(expensesActivity);
  }

  @Override
  public void inject(ExpenseByGroupActivity expenseByGroupActivity) {
    injectExpenseByGroupActivity(expenseByGroupActivity);
  }

  @Override
  public void inject(ExpenseDetailActivity expenseDetailActivity) {
    injectExpenseDetailActivity(expenseDetailActivity);
  }

  @Override
  public void inject(EwayDetailActivity ewayDetailActivity) {
    injectEwayDetailActivity(ewayDetailActivity);
  }

  @Override
  public void inject(
      FinancialYearSettingsBottomSheetFragment financialYearSettingsBottomSheetFragment) {
    injectFinancialYearSettingsBottomSheetFragment(financialYearSettingsBottomSheetFragment);
  }

  @Override
  public void inject(ForgotPasswordActivity forgotPasswordActivity) {
    injectForgotPasswordActivity(forgotPasswordActivity);
  }

  @Override
  public void inject(UserEmailActivity userEmailActivity) {
    injectUserEmailActivity(userEmailActivity);
  }

  @Override
  public void inject(SignUpActivity signUpActivity) {
    injectSignUpActivity(signUpActivity);
  }

  /**
   * Two unrelated classes are both named LoginFragment. In this file the simple name refers to the
   * sign-in-flow class from the imports, so this overload spells out the fragment-package class in
   * full and forwards to the injector with the numeric suffix.
   */
  @Override
  public void inject(in.elveza.fragment.LoginFragment loginFragment) {
    injectLoginFragment2(loginFragment);
  }

  @Override
  public void inject(HsnDetailActivity hsnDetailActivity) {
    injectHsnDetailActivity(hsnDetailActivity);
  }

  @Override
  public void inject(ItemEntryListActivity itemEntryListActivity) {
    injectItemEntryListActivity(itemEntryListActivity);
  }

  @Override
  public void inject(ItemFilterPagerAdapter itemFilterPagerAdapter) {
    injectItemFilterPagerAdapter(itemFilterPagerAdapter);
  }

  @Override
  public void inject(ItemGodownBatchListActivity itemGodownBatchListActivity) {
    injectItemGodownBatchListActivity(itemGodownBatchListActivity);
  }

  @Override
  public void inject(ItemLastSaleActivity itemLastSaleActivity) {
    injectItemLastSaleActivity(itemLastSaleActivity);
  }

  @Override
  public void inject(ItemLedgerReportActivity itemLedgerReportActivity) {
    injectItemLedgerReportActivity(itemLedgerReportActivity);
  }

  @Override
  public void inject(ImageCropActivity imageCropActivity) {
    injectImageCropActivity(imageCropActivity);
  }

  @Override
  public void inject(InvoiceItemDetailActivity invoiceItemDetailActivity) {
    injectInvoiceItemDetailActivity(invoiceItemDetailActivity);
  }

  @Override
  public void inject(
      CompanyLogoNSignatureImageUploadActivity companyLogoNSignatureImageUploadActivity) {
    injectCompanyLogoNSignatureImageUploadActivity(companyLogoNSignatureImageUploadActivity);
  }

  @Override
  public void inject(InvoiceImageUploadActivity invoiceImageUploadActivity) {
    injectInvoiceImageUploadActivity(invoiceImageUploadActivity);
  }

  @Override
  public void inject(DefaultCurrencySettingsActivity defaultCurrencySettingsActivity) {
    injectDefaultCurrencySettingsActivity(defaultCurrencySettingsActivity);
  }

  @Override
  public void inject(ItemPriceListActivity ItemPriceListActivity) {
    injectItemPriceListActivity(ItemPriceListActivity);
  }

  @Override
  public void inject(ItemSummaryActivity itemSummaryActivity) {
    injectItemSummaryActivity(itemSummaryActivity);
  }

  @Override
  public void inject(InvoiceActivity invoiceActivity) {
    injectInvoiceActivity(invoiceActivity);
  }

  @Override
  public void inject(JournalDetailActivity journalDetailActivity) {
    injectJournalDetailActivity(journalDetailActivity);
  }

  @Override
  public void inject(LedgerEntryListActivity ledgerEntryListActivity) {
    injectLedgerEntryListActivity(ledgerEntryListActivity);
  }

  @Override
  public void inject(LedgerReportActivity ledgerReportActivity) {
    injectLedgerReportActivity(ledgerReportActivity);
  }

  @Override
  public void inject(LedgerReportShareSettingsActivity ledgerReportShareSettingsActivity) {
    injectLedgerReportShareSettingsActivity(ledgerReportShareSettingsActivity);
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(IncomeByGroupActivity incomeByGroupActivity) {
    injectIncomeByGroupActivity(incomeByGroupActivity);
  }

  @Override
  public void inject(IncomeDetailActivity incomeDetailActivity) {
    injectIncomeDetailActivity(incomeDetailActivity);
  }

  @Override
  public void inject(InvoiceEntryListActivity invoiceEntryListActivity) {
    injectInvoiceEntryListActivity(invoiceEntryListActivity);
  }

  @Override
  public void inject(InventoryGroupCategoryActivity inventoryGroupCategoryActivity) {
    injectInventoryGroupCategoryActivity(inventoryGroupCategoryActivity);
  }

  @Override
  public void inject(InventoryVoucherListActivity inventoryVoucherListActivity) {
    injectInventoryVoucherListActivity(inventoryVoucherListActivity);
  }

  @Override
  public void inject(FrequencySelectionFragment frequencySelectionFragment) {
    injectFrequencySelectionFragment(frequencySelectionFragment);
  }

  @Override
  public void inject(LedgerSelectionFragment ledgerSelectionFragment) {
    injectLedgerSelectionFragment(ledgerSelectionFragment);
  }

  @Override
  public void inject(ModeSelectionFragment modeSelectionFragment) {
    injectModeSelectionFragment(modeSelectionFragment);
  }

  @Override
  public void inject(PreviewFragment previewFragment) {
    injectPreviewFragment(previewFragment);
  }

  @Override
  public void inject(OnBoardFragment onboardFragment) {
    injectOnBoardFragment(onboardFragment);
  }

  @Override
  public void inject(OnBoardQuestionsFragment onBoardQuestionsFragment) {
    injectOnBoardQuestionsFragment(onBoardQuestionsFragment);
  }

  @Override
  public void inject(OnBoardQuestionsHolderFragment onBoardQuestionsHolderFragment) {
    injectOnBoardQuestionsHolderFragment(onBoardQuestionsHolderFragment);
  }

  @Override
  public void inject(OnBoardTallyQuestionFragment onbndTallyQuestionFragment) {
    injectOnBoardTallyQuestionFragment(onbndTallyQuestionFragment);
  }

  @Override
  public void inject(MainFragment mainFragment) {
    injectMainFragment(mainFragment);
  }

  /**
   * As with BaseActivity, a fragment passed through a FragmentBase reference lands here and gets
   * only the base context and bus, whatever its own class adds.
   */
  @Override
  public void inject(FragmentBase baseFragment) {
    injectFragmentBase(baseFragment);
  }

  /**
   * Fills a service object given by the caller. The objects handed out by
   * provideElveZaServiceV2Provider are produced by elveZaModule's factory.
   */
  @Override
  public void inject(ElveZaServicev2 elveZaServicev2) {
    injectElveZaServicev2(elveZaServicev2);
  }

  @Override
  public void inject(CalculateInvoicesPaymentStatus calculateInvoicesPaymentStatus) {
    injectCalculateInvoicesPaymentStatus(calculateInvoicesPaymentStatus);
  }

  @Override
  public void inject(OrderPendingCalculation orderPendingCalculationAsync) {
    injectOrderPendingCalculation(orderPendingCalculationAsync);
  }

  @Override
  public void inject(CalculateOutstandingAsync calculateOutstandingAsync) {
    injectCalculateOutstandingAsync(calculateOutstandingAsync);
  }

  @Override
  public void inject(CleanUpDuplicateData cleanUpDuplicateData) {
    injectCleanUpDuplicateData(cleanUpDuplicateData);
  }

  @Override
  public void inject(CustomerLastSaleCalculation customerLastSaleCalculation) {
    injectCustomerLastSaleCalculation(customerLastSaleCalculation);
  }

  @Override
  public void inject(DayBookDownloadAsync dayBookDownloadAsync) {
    injectDayBookDownloadAsync(dayBookDownloadAsync);
  }

  @Override
  public void inject(DataManager dataManager) {
    injectDataManager(dataManager);
  }

  @Override
  public void inject(FCMService fcmService) {
    injectFCMService(fcmService);
  }

  @Override
  public void inject(RegistrationService registrationService) {
    injectRegistrationService(registrationService);
  }

  @Override
  public void inject(CleverTapService cleverTapService) {
    injectCleverTapService(cleverTapService);
  }

  @Override
  public void inject(AlarmService alarmService) {
    injectAlarmService(alarmService);
  }

  @Override
  public void inject(OutstandingDao outstandingDao) {
    injectOutstandingDao(outstandingDao);
  }

  @Override
  public void inject(ReportListFragment reportListFragment) {
    injectReportListFragment(reportListFragment);
  }

  @Override
  public void inject(LedgerEntryListFragment ledgerEntryListFragment) {
    injectLedgerEntryListFragment(ledgerEntryListFragment);
  }

  @Override
  public void inject(StockItemEntryListFragment stockItemEntryListFragment) {
    injectStockItemEntryListFragment(stockItemEntryListFragment);
  }

  @Override
  public void inject(StockGroupFragment stockGroupFragment) {
    injectStockGroupFragment(stockGroupFragment);
  }

  @Override
  public void inject(StockCategoryFragment stockCategoryFragment) {
    injectStockCategoryFragment(stockCategoryFragment);
  }

  @Override
  public void inject(InvoiceEntryListFragment invoiceEntryListFragment) {
    injectInvoiceEntryListFragment(invoiceEntryListFragment);
  }

  @Override
  public void inject(ReceivablePayableFragment receivablePayableFragment) {
    injectReceivablePayableFragment(receivablePayableFragment);
  }

  @Override
  public void inject(OutstandingFragment outstandingFragment) {
    injectOutstandingFragment(outstandingFragment);
  }

  @Override
  public void inject(ItemSummaryFragment itemSummaryFragment) {
    injectItemSummaryFragment(itemSummaryFragment);
  }

  @Override
  public void inject(ItemSupplierFragment itemSupplierFragment) {
    injectItemSupplierFragment(itemSupplierFragment);
  }

  @Override
  public void inject(ItemConsumerFragment itemConsumerFragment) {
    injectItemConsumerFragment(itemConsumerFragment);
  }

  @Override
  public void inject(ItemEditFragment itemEditFragment) {
    injectItemEditFragment(itemEditFragment);
  }

  @Override
  public void inject(WelcomeScreenFragment welcomeScreenFragment) {
    injectWelcomeScreenFragment(welcomeScreenFragment);
  }

  @Override
  public void inject(BoardingThankYouFragment boardingThankYouFragment) {
    injectBoardingThankYouFragment(boardingThankYouFragment);
  }

  @Override
  public void inject(PaymentModeSettingsFragment paymentModeSettingsFragment) {
    injectPaymentModeSettingsFragment(paymentModeSettingsFragment);
  }

  @Override
  public void inject(PaymentAmountBottomSheet paymentAmountBottomSheet) {
    injectPaymentAmountBottomSheet(paymentAmountBottomSheet);
  }

  /**
   * This overload is selected by the parameter type ElveZaReportsDateView. The parameter's
   * name does not affect which overload is chosen.
   */
  @Override
  public void inject(ElveZaReportsDateView reportsDateView) {
    injectElveZaReportsDateView(reportsDateView);
  }

  @Override
  public void inject(DateSelectView dateSelectView) {
    injectDateSelectView(dateSelectView);
  }

  @Override
  public void inject(DateFilterView view) {
    injectDateFilterView(view);
  }

  @Override
  public void inject(OrderEntryListFragment statusEntryListFragment) {
    injectOrderEntryListFragment(statusEntryListFragment);
  }

  @Override
  public void inject(TransactionEntryListFragment statusTransactionEntryListFragment) {
    injectTransactionEntryListFragment(statusTransactionEntryListFragment);
  }

  @Override
  public void inject(OptionalEntrySettingBottomSheet optionalEntrySettingBottomSheet) {
    injectOptionalEntrySettingBottomSheet(optionalEntrySettingBottomSheet);
  }

  @Override
  public void inject(EwayBillEntryBottomSheetFragment ewayBillEntryBottomSheetFragment) {
    injectEwayBillEntryBottomSheetFragment(ewayBillEntryBottomSheetFragment);
  }

  @Override
  public void inject(GetPaymentLinkDialog getPaymentLinkDialog) {
    injectGetPaymentLinkDialog(getPaymentLinkDialog);
  }

  @Override
  public void inject(OfferDialogView offerDialogView) {
    injectOfferDialogView(offerDialogView);
  }

  @Override
  public void inject(SalesPersonInvoiceFragment salesPersonInvoiceFragment) {
    injectSalesPersonInvoiceFragment(salesPersonInvoiceFragment);
  }

  @Override
  public void inject(AutoReminderCommunicationSettingBottomSheetFragment autoReminderSettingBottomSheetFragment) {
    injectAutoReminderCommunicationSettingBottomSheetFragment(autoReminderSettingBottomSheetFragment);
  }

  @Override
  public void inject(NewFeatureIntroDialogView newFeatureIntroDialogView) {
    injectNewFeatureIntroDialogView(newFeatureIntroDialogView);
  }

  @Override
  public void inject(AutoReminderWorker autoReminderWorker) {
    injectAutoReminderWorker(autoReminderWorker);
  }

  @Override
  public void inject(AlarmNotificationReceiver alarmNotificationReceiver) {
    injectAlarmNotificationReceiver(alarmNotificationReceiver);
  }

  @Override
  public void inject(AlarmReceiver alarmReceiver) {
    injectAlarmReceiver(alarmReceiver);
  }

  @Override
  public void inject(ForbiddenHandlingFragment forbiddenHandlingFragment) {
    injectForbiddenHandlingFragment(forbiddenHandlingFragment);
  }

  @Override
  public void inject(ExtraDevicesFragment extraDevicesFragment) {
    injectExtraDevicesFragment(extraDevicesFragment);
  }

  @Override
  public void inject(OrderDetailBottomSheetFragment orderDetailBottomSheetFragment) {
    injectOrderDetailBottomSheetFragment(orderDetailBottomSheetFragment);
  }

  @Override
  public void inject(ManageContactsFragment manageContactsFragment) {
    injectManageContactsFragment(manageContactsFragment);
  }

  @Override
  public void inject(UpdateContactDetailsFragment updateContactDetailsFragment) {
    injectUpdateContactDetailsFragment(updateContactDetailsFragment);
  }

  @Override
  public void inject(DeleteContactDetailsFragment deleteContactDetailsFragment) {
    injectDeleteContactDetailsFragment(deleteContactDetailsFragment);
  }

  @Override
  public void inject(RealmUtils realmUtils) {
    injectRealmUtils(realmUtils);
  }

  @Override
  public void inject(DataEntryBottomView dataEntryBottomView) {
    injectDataEntryBottomView(dataEntryBottomView);
  }

  @Override
  public void inject(DateSelectorView dateSelectorView) {
    injectDateSelectorView(dateSelectorView);
  }

  @Override
  public void inject(DemoAssignDialogView demoAssignDialogView) {
    injectDemoAssignDialogView(demoAssignDialogView);
  }

  @Override
  public void inject(IntlPhoneInput intlPhoneInput) {
    injectIntlPhoneInput(intlPhoneInput);
  }

  @Override
  public void inject(ReportIssueView reportIssueView) {
    injectReportIssueView(reportIssueView);
  }

  @Override
  public void inject(SharePrintOptionView sharePrintOptionView) {
    injectSharePrintOptionView(sharePrintOptionView);
  }

  @Override
  public void inject(EntryListActivity activity) {
    injectEntryListActivity(activity);
  }

  @Override
  public void inject(ItemPendingOrderActivity itemPendingOrderActivity) {
    injectItemPendingOrderActivity(itemPendingOrderActivity);
  }

  @Override
  public void inject(ItemPartyPendingOrderActivity itemPartyPendingOrderActivity) {
    injectItemPartyPendingOrderActivity(itemPartyPendingOrderActivity);
  }

  @Override
  public void inject(GstValidationBottomSheetFragment gstValidationBottomSheetFragment) {
    injectGstValidationBottomSheetFragment(gstValidationBottomSheetFragment);
  }

  @Override
  public void inject(AddFollowUpActivity addFollowUpActivity) {
    injectAddFollowUpActivity(addFollowUpActivity);
  }

  @Override
  public void inject(DateTimeSelectView dateTimeSelectView) {
    injectDateTimeSelectView(dateTimeSelectView);
  }

  @Override
  public void inject(FollowUpListActivity followUpListActivity) {
    injectFollowUpListActivity(followUpListActivity);
  }

  @Override
  public void inject(BalanceSheetActivity balanceSheetActivity) {
    injectBalanceSheetActivity(balanceSheetActivity);
  }

  @Override
  public void inject(BalanceSheetByGroupActivity balanceSheetByGroupActivity) {
    injectBalanceSheetByGroupActivity(balanceSheetByGroupActivity);
  }

  @Override
  public void inject(OrdersSettingActivity ordersSettingActivity) {
    injectOrdersSettingActivity(ordersSettingActivity);
  }

  @Override
  public void inject(VouchersSettingActivity vouchersSettingActivity) {
    injectVouchersSettingActivity(vouchersSettingActivity);
  }

  @Override
  public void inject(LedgerSettingActivity ledgerSettingActivity) {
    injectLedgerSettingActivity(ledgerSettingActivity);
  }

  @Override
  public void inject(StockItemSettingActivity stockItemSettingActivity) {
    injectStockItemSettingActivity(stockItemSettingActivity);
  }

  @Override
  public void inject(LanguageListBottomSheet languageListBottomSheet) {
    injectLanguageListBottomSheet(languageListBottomSheet);
  }

  @Override
  public void inject(AutoReminderSchedulerSettingsActivity autoReminderSchedulerSettingsActivity) {
    injectAutoReminderSchedulerSettingsActivity(autoReminderSchedulerSettingsActivity);
  }

  @Override
  public void inject(OutstandingDetailActivity outstandingDetailActivity) {
    injectOutstandingDetailActivity(outstandingDetailActivity);
  }

  @Override
  public void inject(AddGreetingActivity addGreetingActivity) {
    injectAddGreetingActivity(addGreetingActivity);
  }

  @Override
  public void inject(FullScreenImagePreviewActivity fullScreenImagePreviewActivity) {
    injectFullScreenImagePreviewActivity(fullScreenImagePreviewActivity);
  }

  @Override
  public void inject(CustomizeBottomSheet customizeBottomSheet) {
    injectCustomizeBottomSheet(customizeBottomSheet);
  }

  @Override
  public void inject(InventoryVoucherEntryListActivity inventoryVoucherEntryListActivity) {
    injectInventoryVoucherEntryListActivity(inventoryVoucherEntryListActivity);
  }

  @Override
  public void inject(CreateInventoryVoucherActivity createInventoryVoucherActivity) {
    injectCreateInventoryVoucherActivity(createInventoryVoucherActivity);
  }

  @Override
  public void inject(InventoryVoucherEntryListFragment inventoryVoucherEntryListFragment) {
    injectInventoryVoucherEntryListFragment(inventoryVoucherEntryListFragment);
  }

  @Override
  public void inject(InvoiceEntrySettingActivity invoiceEntrySettingActivity) {
    injectInvoiceEntrySettingActivity(invoiceEntrySettingActivity);
  }

  @Override
  public void inject(InventoryVoucherEntrySettingActivity inventoryVoucherEntrySettingActivity) {
    injectInventoryVoucherEntrySettingActivity(inventoryVoucherEntrySettingActivity);
  }

  @Override
  public void inject(CreateJournalEntryActivity createJournalEntryActivity) {
    injectCreateJournalEntryActivity(createJournalEntryActivity);
  }

  @Override
  public void inject(JournalEntryListActivity journalEntryListActivity) {
    injectJournalEntryListActivity(journalEntryListActivity);
  }

  @Override
  public void inject(SubscriptionDetailsBottomSheetFragment subscriptionDetailsBottomSheetFragment) {
    injectSubscriptionDetailsBottomSheetFragment(subscriptionDetailsBottomSheetFragment);
  }

  @Override
  public void inject(EntryVoucherTypeSelectActivity entryVoucherTypeSelectActivity) {
    injectEntryVoucherTypeSelectActivity(entryVoucherTypeSelectActivity);
  }

  @Override
  public void inject(RegardMessageBottomSheet regardMessageBottomSheet) {
    injectRegardMessageBottomSheet(regardMessageBottomSheet);
  }

  @Override
  public void inject(CurrencyFormatDecimalSettingsBottomSheetFragment currencyFormatDecimalSettingsBottomSheetFragment) {
    injectCurrencyFormatDecimalSettingsBottomSheetFragment(currencyFormatDecimalSettingsBottomSheetFragment);
  }

  /**
   * The pair of writes that most activity injectors below repeat before their own fields: the
   * context straight from androidModule, then the cached bus.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * The bus is written twice, once through BaseActivity's helper and once through the activity's
   * own helper. Both calls read the DoubleCheck provider, so both writes receive the same Bus.
   * Many list and report screens below follow this pattern.
   */
  private AccountBalancesActivity injectAccountBalancesActivity(AccountBalancesActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    AccountBalancesActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  private AccountBalanceActivity injectAccountBalanceActivity(AccountBalanceActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    AccountBalanceActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * Writes only the context, and only through the activity's own helper; the BaseActivity context
   * and bus helpers are not called for this screen.
   */
  private AddBillEntryListActivity injectAddBillEntryListActivity(AddBillEntryListActivity instance) {
    AddBillEntryListActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  /**
   * Gets its own CustomViewModelFactory, so injecting this activity runs the whole getter chain,
   * including four getRetrofit runs, before the screen is usable.
   */
  private AddItemEntryWithTaxActivity injectAddItemEntryWithTaxActivity(
      AddItemEntryWithTaxActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    AddItemEntryWithTaxActivity_MembersInjector.injectCustomViewModelFactory(instance, getCustomViewModelFactory());
    return instance;
  }

  private AgeingSettingsActivity injectAgeingSettingsActivity(AgeingSettingsActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * The context is written twice, first through the BaseActivity helper and then through the
   * activity's own helper, each with a fresh call to the androidModule factory.
   */
  private BatchClosingActivity injectBatchClosingActivity(BatchClosingActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    BatchClosingActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  private BillsListActivity injectBillsListActivity(BillsListActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * Service first, then the screen's own bus. The base bus written earlier and this one come from
   * the same cached provider.
   */
  private ChangeCompanyActivity injectChangeCompanyActivity(ChangeCompanyActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    ChangeCompanyActivity_MembersInjector.injectElveZaServiceV2(instance, provideElveZaServiceV2Provider.get());
    ChangeCompanyActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * The creation screens for invoice, order, ledger, quotation, stock item and transaction all
   * follow this shape: base context and bus, then the cached service through the screen's own
   * helper. All of them therefore share one service object.
   */
  private CreateInvoiceActivity injectCreateInvoiceActivity(CreateInvoiceActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    CreateInvoiceActivity_MembersInjector.injectElveZaServiceV2(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  private CreateOrderActivity injectCreateOrderActivity(CreateOrderActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    CreateOrderActivity_MembersInjector.injectElveZaServiceV2(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  private CreateLedgerActivity injectCreateLedgerActivity(CreateLedgerActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    CreateLedgerActivity_MembersInjector.injectElveZaServiceV2(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  private CreateQuotationActivity injectCreateQuotationActivity(CreateQuotationActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    CreateQuotationActivity_MembersInjector.injectElveZaServiceV2(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  private CreateStockItemActivity injectCreateStockItemActivity(CreateStockItemActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    CreateStockItemActivity_MembersInjector.injectElveZaServiceV2(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  private CreateTransactionActivity injectCreateTransactionActivity(
      CreateTransactionActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    CreateTransactionActivity_MembersInjector.injectElveZaServiceV2(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  /**
   * The helper name uses a lowercase v, unlike most others, but it receives the same cached
   * service.
   */
  private ContactUsActivity injectContactUsActivity(ContactUsActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    ContactUsActivity_MembersInjector.injectElveZaServicev2(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  private CurrencySettingsActivity injectCurrencySettingsActivity(CurrencySettingsActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  private DataEntryPermissionActivity injectDataEntryPermissionActivity(
      DataEntryPermissionActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * Bottom sheets like this one do not go through the FragmentBase helpers here. Only the sheet's
   * own context and a newly built settings migration manager are written.
   */
  private DefaultCurrencySettingsBottomSheetFragment injectDefaultCurrencySettingsBottomSheetFragment(
      DefaultCurrencySettingsBottomSheetFragment instance) {
    DefaultCurrencySettingsBottomSheetFragment_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    DefaultCurrencySettingsBottomSheetFragment_MembersInjector.injectSettingsMigrationManager(instance, getSettingsMigrationManager());
    return instance;
  }

  /**
   * No bus or FragmentBase writes: context and the cached service through the fragment's own
   * helper.
   */
  private ExtraDevicesFragment injectExtraDevicesFragment(ExtraDevicesFragment instance) {
    ExtraDevicesFragment_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    ExtraDevicesFragment_MembersInjector.injectElveZaServicev2(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  /**
   * Context written twice, base then own; no service.
   */
  private StockItemSettingActivity injectStockItemSettingActivity(StockItemSettingActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    StockItemSettingActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  /**
   * Context only. Language changes made from this sheet have no component-supplied service or bus
   * to work with.
   */
  private LanguageListBottomSheet injectLanguageListBottomSheet(LanguageListBottomSheet instance) {
    LanguageListBottomSheet_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  /**
   * Receives the cached service and a new CustomViewModelFactory. The factory holds that same
   * service, since both come from provideElveZaServiceV2Provider.
   */
  private AutoReminderSchedulerSettingsActivity injectAutoReminderSchedulerSettingsActivity(
      AutoReminderSchedulerSettingsActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    AutoReminderSchedulerSettingsActivity_MembersInjector.injectService(instance, provideElveZaServiceV2Provider.get());
    AutoReminderSchedulerSettingsActivity_MembersInjector.injectFactory(instance, getCustomViewModelFactory());
    return instance;
  }

  /**
   * Three separate getter chains run here: a settings migration manager, a payment view-model
   * factory and a custom view-model factory. The manager given to the screen and the one inside
   * the custom factory come from two separate getSettingsMigrationManager calls.
   */
  private OutstandingDetailActivity injectOutstandingDetailActivity(
      OutstandingDetailActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    OutstandingDetailActivity_MembersInjector.injectManager(instance, getSettingsMigrationManager());
    OutstandingDetailActivity_MembersInjector.injectPaymentViewModelFactory(instance, getPaymentViewModelFactory());
    OutstandingDetailActivity_MembersInjector.injectFactory(instance, getCustomViewModelFactory());
    return instance;
  }

  /**
   * Base fields only; greetings get no service from the component.
   */
  private AddGreetingActivity injectAddGreetingActivity(AddGreetingActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * Context written twice, the second through the preview screen's own helper.
   */
  private FullScreenImagePreviewActivity injectFullScreenImagePreviewActivity(
      FullScreenImagePreviewActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    FullScreenImagePreviewActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  /**
   * Context only, through the sheet's own helper.
   */
  private CustomizeBottomSheet injectCustomizeBottomSheet(CustomizeBottomSheet instance) {
    CustomizeBottomSheet_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  /**
   * Entry-list screens take the service before their own bus write. The order matters only if a
   * helper reads the other field as it is written, which these helpers give no sign of.
   */
  private InventoryVoucherEntryListActivity injectInventoryVoucherEntryListActivity(
      InventoryVoucherEntryListActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    InventoryVoucherEntryListActivity_MembersInjector.injectService(instance, provideElveZaServiceV2Provider.get());
    InventoryVoucherEntryListActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * Same creation-screen shape as the invoice and order injectors.
   */
  private CreateInventoryVoucherActivity injectCreateInventoryVoucherActivity(
      CreateInventoryVoucherActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    CreateInventoryVoucherActivity_MembersInjector.injectElveZaServiceV2(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  /**
   * Settings screens for invoice and inventory voucher entry get the cached service through a
   * helper named injectService.
   */
  private InvoiceEntrySettingActivity injectInvoiceEntrySettingActivity(
      InvoiceEntrySettingActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    InvoiceEntrySettingActivity_MembersInjector.injectService(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  private InventoryVoucherEntrySettingActivity injectInventoryVoucherEntrySettingActivity(
      InventoryVoucherEntrySettingActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    InventoryVoucherEntrySettingActivity_MembersInjector.injectService(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  /**
   * No context or bus. Only the cached service and a subscription view-model factory, whose
   * repository sits on a new getRetrofit run.
   */
  private SubscriptionDetailsBottomSheetFragment injectSubscriptionDetailsBottomSheetFragment(
      SubscriptionDetailsBottomSheetFragment instance) {
    SubscriptionDetailsBottomSheetFragment_MembersInjector.injectService(instance, provideElveZaServiceV2Provider.get());
    SubscriptionDetailsBottomSheetFragment_MembersInjector.injectFactory(instance, getSubscriptionDetailsViewModelFactory());
    return instance;
  }

  /**
   * Base fields only.
   */
  private EntryVoucherTypeSelectActivity injectEntryVoucherTypeSelectActivity(
      EntryVoucherTypeSelectActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * Context plus a new settings migration manager, the same pair the currency bottom sheets
   * receive.
   */
  private RegardMessageBottomSheet injectRegardMessageBottomSheet(RegardMessageBottomSheet instance) {
    RegardMessageBottomSheet_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    RegardMessageBottomSheet_MembersInjector.injectSettingsMigrationManager(instance, getSettingsMigrationManager());
    return instance;
  }

  /**
   * Same two writes as the regard message sheet.
   */
  private CurrencyFormatDecimalSettingsBottomSheetFragment injectCurrencyFormatDecimalSettingsBottomSheetFragment(
      CurrencyFormatDecimalSettingsBottomSheetFragment instance) {
    CurrencyFormatDecimalSettingsBottomSheetFragment_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    CurrencyFormatDecimalSettingsBottomSheetFragment_MembersInjector.injectSettingsMigrationManager(instance, getSettingsMigrationManager());
    return instance;
  }

  /**
   * Base fields plus the cached service.
   */
  private DeviceListActivity injectDeviceListActivity(DeviceListActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    DeviceListActivity_MembersInjector.injectElveZaServiceV2(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  /**
   * The wallet factory carries both a wallet and an AR reports repository, so this injection runs
   * getRetrofit twice.
   */
  private WalletHistoryActivity injectWalletHistoryActivity(WalletHistoryActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    WalletHistoryActivity_MembersInjector.injectFactory(instance, getWalletViewModuleFactory());
    return instance;
  }

  /**
   * The web view screen gets the cached service but no wallet factory.
   */
  private WalletWebViewActivity injectWalletWebViewActivity(WalletWebViewActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    WalletWebViewActivity_MembersInjector.injectService(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  /**
   * Gets both the cached service and a wallet factory. The factory's repositories talk through
   * their own Retrofit APIs, not the service.
   */
  private WalletPurchaseHistoryActivity injectWalletPurchaseHistoryActivity(WalletPurchaseHistoryActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    WalletPurchaseHistoryActivity_MembersInjector.injectService(instance, provideElveZaServiceV2Provider.get());
    WalletPurchaseHistoryActivity_MembersInjector.injectFactory(instance, getWalletViewModuleFactory());
    return instance;
  }

  /**
   * Only the factory is written; no context, bus or service.
   */
  private WalletPurchaseHistoryDetailBottomSheetFragment injectWalletPurchaseHistoryDetailBottomSheetFragment(
      WalletPurchaseHistoryDetailBottomSheetFragment instance) {
    WalletPurchaseHistoryDetailBottomSheetFragment_MembersInjector.injectFactory(instance, getWalletViewModuleFactory());
    return instance;
  }

  /**
   * Context and bus are each written twice, base then own helper, with the bus reads returning the
   * same cached object.
   */
  private CustomerItemInvoicesActivity injectCustomerItemInvoicesActivity(
      CustomerItemInvoicesActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    CustomerItemInvoicesActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    CustomerItemInvoicesActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * Base fields plus a new custom view-model factory.
   */
  private CustomerLastSaleActivity injectCustomerLastSaleActivity(CustomerLastSaleActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    CustomerLastSaleActivity_MembersInjector.injectFactory(instance, getCustomViewModelFactory());
    return instance;
  }

  /**
   * Same double context and bus writes as the customer item invoices screen.
   */
  private CustomerSalesPurchaseActivity injectCustomerSalesPurchaseActivity(
      CustomerSalesPurchaseActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    CustomerSalesPurchaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    CustomerSalesPurchaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * Service through a lowercase-v helper, then the screen's own bus.
   */
  private CustomerTransactionsActivity injectCustomerTransactionsActivity(
      CustomerTransactionsActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    CustomerTransactionsActivity_MembersInjector.injectElveZaServicev2(instance, provideElveZaServiceV2Provider.get());
    CustomerTransactionsActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * Sheet's own context, then the cached service; no FragmentBase writes.
   */
  private DataEntryEmailConfigurationBottomSheetFragment injectDataEntryEmailConfigurationBottomSheetFragment(
      DataEntryEmailConfigurationBottomSheetFragment instance) {
    DataEntryEmailConfigurationBottomSheetFragment_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    DataEntryEmailConfigurationBottomSheetFragment_MembersInjector.injectElveZaServiceV2(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  /**
   * Same two writes as the email configuration sheet.
   */
  private DataEntryDefaultItemRateBottomSheet injectDataEntryDefaultItemRateBottomSheet(
      DataEntryDefaultItemRateBottomSheet instance) {
    DataEntryDefaultItemRateBottomSheet_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    DataEntryDefaultItemRateBottomSheet_MembersInjector.injectElveZaServiceV2(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  /**
   * Base fields plus the cached service.
   */
  private DataEntrySettingActivity injectDataEntrySettingActivity(DataEntrySettingActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    DataEntrySettingActivity_MembersInjector.injectElveZaServiceV2(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  /**
   * Bus written twice, then a new day book factory from dayBookModule.
   */
  private DayBookActivity injectDayBookActivity(DayBookActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    DayBookActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    DayBookActivity_MembersInjector.injectFactory(instance, getDayBookViewModelFactory());
    return instance;
  }

  /**
   * Context only.
   */
  private DefaultScreenSettingsBottomSheetFragment injectDefaultScreenSettingsBottomSheetFragment(
      DefaultScreenSettingsBottomSheetFragment instance) {
    DefaultScreenSettingsBottomSheetFragment_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  private DefaultTimeSettingsActivity injectDefaultTimeSettingsActivity(
      DefaultTimeSettingsActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * The expense screens each write the bus twice through base and own helpers and take no service.
   */
  private ExpensesActivity injectExpensesActivity(ExpensesActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    ExpensesActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  private ExpenseByGroupActivity injectExpenseByGroupActivity(ExpenseByGroupActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    ExpenseByGroupActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  private ExpenseDetailActivity injectExpenseDetailActivity(ExpenseDetailActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    ExpenseDetailActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  private EwayDetailActivity injectEwayDetailActivity(EwayDetailActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * Context only.
   */
  private FinancialYearSettingsBottomSheetFragment injectFinancialYearSettingsBottomSheetFragment(
      FinancialYearSettingsBottomSheetFragment instance) {
    FinancialYearSettingsBottomSheetFragment_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  /**
   * The context is written before the service by the base helper and again after it by the
   * screen's own helper, each from a fresh module call.
   */
  private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    ForgotPasswordActivity_MembersInjector.injectElveZaServiceV2(instance, provideElveZaServiceV2Provider.get());
    ForgotPasswordActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  /**
   * Own context, then the lowercase-v service helper.
   */
  private UserEmailActivity injectUserEmailActivity(UserEmailActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    UserEmailActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    UserEmailActivity_MembersInjector.injectElveZaServicev2(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  /**
   * Five writes: base context and bus, then own context, service and bus. The two bus writes
   * receive one object.
   */
  private SignUpActivity injectSignUpActivity(SignUpActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    SignUpActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    SignUpActivity_MembersInjector.injectElveZaServiceV2(instance, provideElveZaServiceV2Provider.get());
    SignUpActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * Injector for the fragment-package LoginFragment, named with a 2 because injectLoginFragment
   * already handles the sign-in-flow class. It writes context and bus through both FragmentBase
   * and its own helper, with the service in between.
   */
  private in.elveza.fragment.LoginFragment injectLoginFragment2(in.elveza.fragment.LoginFragment instance) {
    FragmentBase_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    in.elveza.fragment.LoginFragment_MembersInjector.injectElveZaServiceV2(instance, provideElveZaServiceV2Provider.get());
    in.elveza.fragment.LoginFragment_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    in.elveza.fragment.LoginFragment_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  /**
   * Context twice, base then own.
   */
  private HsnDetailActivity injectHsnDetailActivity(HsnDetailActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    HsnDetailActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  /**
   * Base fields only.
   */
  private ItemEntryListActivity injectItemEntryListActivity(ItemEntryListActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * Adapters are not activities, so only their own context helper runs.
   */
  private ItemFilterPagerAdapter injectItemFilterPagerAdapter(ItemFilterPagerAdapter instance) {
    ItemFilterPagerAdapter_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  /**
   * Context twice.
   */
  private ItemGodownBatchListActivity injectItemGodownBatchListActivity(
      ItemGodownBatchListActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    ItemGodownBatchListActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  private ItemLastSaleActivity injectItemLastSaleActivity(ItemLastSaleActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  private ItemLedgerReportActivity injectItemLedgerReportActivity(
      ItemLedgerReportActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  private ImageCropActivity injectImageCropActivity(ImageCropActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * Gets a feature repository and a settings migration manager from separate calls. The manager
   * builds its own feature repository with new, so the screen ends up with two distinct feature
   * repository objects over the same kind of input.
   */
  private InvoiceItemDetailActivity injectInvoiceItemDetailActivity(
      InvoiceItemDetailActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    InvoiceItemDetailActivity_MembersInjector.injectElveZaServiceV2(instance, provideElveZaServiceV2Provider.get());
    InvoiceItemDetailActivity_MembersInjector.injectInvoiceAutoShareFeatureRepository(instance, getInvoiceAutoShareFeatureRepository());
    InvoiceItemDetailActivity_MembersInjector.injectSettingsMigrationManager(instance, getSettingsMigrationManager());
    return instance;
  }

  /**
   * Base fields plus the cached service for uploads.
   */
  private CompanyLogoNSignatureImageUploadActivity injectCompanyLogoNSignatureImageUploadActivity(
      CompanyLogoNSignatureImageUploadActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    CompanyLogoNSignatureImageUploadActivity_MembersInjector.injectElveZaServiceV2(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  private InvoiceImageUploadActivity injectInvoiceImageUploadActivity(
      InvoiceImageUploadActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    InvoiceImageUploadActivity_MembersInjector.injectElveZaServiceV2(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  /**
   * Base fields plus a new settings migration manager.
   */
  private DefaultCurrencySettingsActivity injectDefaultCurrencySettingsActivity(
      DefaultCurrencySettingsActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    DefaultCurrencySettingsActivity_MembersInjector.injectSettingsMigrationManager(instance, getSettingsMigrationManager());
    return instance;
  }

  /**
   * Context twice.
   */
  private ItemPriceListActivity injectItemPriceListActivity(ItemPriceListActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    ItemPriceListActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  /**
   * Bus twice.
   */
  private ItemSummaryActivity injectItemSummaryActivity(ItemSummaryActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    ItemSummaryActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  private InvoiceActivity injectInvoiceActivity(InvoiceActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    InvoiceActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * Base fields only.
   */
  private JournalDetailActivity injectJournalDetailActivity(JournalDetailActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * Service, then the screen's own bus.
   */
  private LedgerEntryListActivity injectLedgerEntryListActivity(LedgerEntryListActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    LedgerEntryListActivity_MembersInjector.injectService(instance, provideElveZaServiceV2Provider.get());
    LedgerEntryListActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  private InvoiceEntryListActivity injectInvoiceEntryListActivity(InvoiceEntryListActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    InvoiceEntryListActivity_MembersInjector.injectService(instance, provideElveZaServiceV2Provider.get());
    InvoiceEntryListActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * Context twice.
   */
  private InventoryGroupCategoryActivity injectInventoryGroupCategoryActivity(InventoryGroupCategoryActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    InventoryGroupCategoryActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  private InventoryVoucherListActivity injectInventoryVoucherListActivity(InventoryVoucherListActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    InventoryVoucherListActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * Bus twice.
   */
  private InventoryVoucherDetailActivity injectInventoryVoucherDetailActivity(InventoryVoucherDetailActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    InventoryVoucherDetailActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * Base fields only.
   */
  private InventoryVoucherItemDetailActivity injectInventoryVoucherItemDetailActivity(InventoryVoucherItemDetailActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  private InvoiceShareSettingsActivity injectInvoiceShareSettingsActivity(InvoiceShareSettingsActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * A settings migration manager plus a user role repository taken straight from the module.
   * Together with the two calls inside getSettingsMigrationManager, this injection asks the user
   * role factory three times.
   */
  private InvoiceDeclarationActivity injectInvoiceDeclarationActivity(InvoiceDeclarationActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    InvoiceDeclarationActivity_MembersInjector.injectSettingsMigrationManager(instance, getSettingsMigrationManager());
    InvoiceDeclarationActivity_MembersInjector.injectUserRoleRepository(instance, AppSettingsMigrationModule_ProvideUserRoleRepositoryFactory.provideUserRoleRepository(appSettingsMigrationModule));
    return instance;
  }

  /**
   * Bus twice.
   */
  private ProfitAndLossActivityOld injectProfitAndLossActivityOld(ProfitAndLossActivityOld instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    ProfitAndLossActivityOld_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  private PunchInOutUserListActivity injectPunchInOutUserListActivity(PunchInOutUserListActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    // The service is read through its provider at injection time. A screen injected before
    // provideElveZaServiceV2Provider is assigned fails here, not later.
    PunchInOutUserListActivity_MembersInjector.injectElveZaServiceV2(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  /**
   * The helper name drops the V2, but it receives the same cached service.
   */
  private PunchInOutUserDetailActivity injectPunchInOutUserDetailActivity(PunchInOutUserDetailActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    PunchInOutUserDetailActivity_MembersInjector.injectElveZaService(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  /**
   * Base fields plus the cached service.
   */
  private PurchaseActivity injectPurchaseActivity(PurchaseActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    PurchaseActivity_MembersInjector.injectElveZaServiceV2(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  /**
   * Base fields only.
   */
  private MaterialItemDetailActivity injectMaterialItemDetailActivity(MaterialItemDetailActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * Service through a helper without the V2 suffix.
   */
  private LedgerCheckInOutReportActivity injectLedgerCheckInOutReportActivity(LedgerCheckInOutReportActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    LedgerCheckInOutReportActivity_MembersInjector.injectElveZaService(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  /**
   * Context only.
   */
  private ListPrintSizeBottomSheetFragment injectListPrintSizeBottomSheetFragment(ListPrintSizeBottomSheetFragment instance) {
    ListPrintSizeBottomSheetFragment_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  private NotificationSettingsBottomSheetFragment injectNotificationSettingsBottomSheetFragment(NotificationSettingsBottomSheetFragment instance) {
    NotificationSettingsBottomSheetFragment_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    // The alarm service is taken from elveZaModule on each call. Every screen that asks for it
    // goes back to the module's factory.
    NotificationSettingsBottomSheetFragment_MembersInjector.injectAlarmService(instance, ElveZaModule_ProvideAlarmServiceFactory.provideAlarmService(elveZaModule));
    return instance;
  }

  /**
   * Bus twice.
   */
  private OrderActivity injectOrderActivity(OrderActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    OrderActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    OrderDetailActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * Service, then own bus, like the other entry-list screens.
   */
  private OrderEntryListActivity injectOrderEntryListActivity(OrderEntryListActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    OrderEntryListActivity_MembersInjector.injectService(instance, provideElveZaServiceV2Provider.get());
    OrderEntryListActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  private OrderItemDetailActivity injectOrderItemDetailActivity(OrderItemDetailActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * Bus twice.
   */
  private OutstandingActivity injectOutstandingActivity(OutstandingActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    OutstandingActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * Context only.
   */
  private OutstandingMessageShareBottomSheet injectOutstandingMessageShareBottomSheet(OutstandingMessageShareBottomSheet instance) {
    OutstandingMessageShareBottomSheet_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  /**
   * Base fields only.
   */
  private OutstandingSettingsActivity injectOutstandingSettingsActivity(OutstandingSettingsActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  private OutstandingShareSettingsActivity injectOutstandingShareSettingsActivity(OutstandingShareSettingsActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * Base fields plus the cached service.
   */
  private OtpVerificationActivity injectOtpVerificationActivity(OtpVerificationActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    OtpVerificationActivity_MembersInjector.injectService(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  /**
   * Makes more injector calls than any other method here, ten in all: base context and bus, its
   * own bus, the alarm service from elveZaModule, the cached service, a settings migration
   * manager, payment, wallet and custom factories, and the logging helper. Building those
   * factories runs getRetrofit six times.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    MainActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    MainActivity_MembersInjector.injectAlarmService(instance, ElveZaModule_ProvideAlarmServiceFactory.provideAlarmService(elveZaModule));
    MainActivity_MembersInjector.injectElveZaServiceV2(instance, provideElveZaServiceV2Provider.get());
    MainActivity_MembersInjector.injectSettingsMigrationManager(instance, getSettingsMigrationManager());
    MainActivity_MembersInjector.injectPaymentViewModelFactory(instance, getPaymentViewModelFactory());
    MainActivity_MembersInjector.injectWalletViewModuleFactory(instance, getWalletViewModuleFactory());
    MainActivity_MembersInjector.injectFactory(instance, getCustomViewModelFactory());
    MainActivity_MembersInjector.injectVLogUtil(instance, providesVlogUtilProvider.get());
    return instance;
  }

  /**
   * Base fields plus a new settings migration manager.
   */
  private LedgerReportActivity injectLedgerReportActivity(LedgerReportActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    LedgerReportActivity_MembersInjector.injectSettingsMigrationManager(instance, getSettingsMigrationManager());
    return instance;
  }

  /**
   * Bus twice.
   */
  private IncomeByGroupActivity injectIncomeByGroupActivity(IncomeByGroupActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    IncomeByGroupActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  private IncomeDetailActivity injectIncomeDetailActivity(IncomeDetailActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    IncomeDetailActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * Same pair as the declaration screen: a migration manager and a user role repository taken
   * directly from the module.
   */
  private InvoiceHeaderTitleActivity injectInvoiceHeaderTitleActivity(InvoiceHeaderTitleActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    InvoiceHeaderTitleActivity_MembersInjector.injectSettingsMigrationManager(instance, getSettingsMigrationManager());
    InvoiceHeaderTitleActivity_MembersInjector.injectUserRoleRepository(instance, AppSettingsMigrationModule_ProvideUserRoleRepositoryFactory.provideUserRoleRepository(appSettingsMigrationModule));
    return instance;
  }

  /**
   * Same three writes beyond the base fields as the header title screen.
   */
  private InvoiceShareBodySettingActivity injectInvoiceShareBodySettingActivity(InvoiceShareBodySettingActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    InvoiceShareBodySettingActivity_MembersInjector.injectSettingsMigrationManager(instance, getSettingsMigrationManager());
    InvoiceShareBodySettingActivity_MembersInjector.injectUserRoleRepository(instance, AppSettingsMigrationModule_ProvideUserRoleRepositoryFactory.provideUserRoleRepository(appSettingsMigrationModule));
    return instance;
  }

  /**
   * Migration manager only, without the user role repository.
   */
  private InvoiceShareFooterSettingActivity injectInvoiceShareFooterSettingActivity(InvoiceShareFooterSettingActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    InvoiceShareFooterSettingActivity_MembersInjector.injectSettingsMigrationManager(instance, getSettingsMigrationManager());
    return instance;
  }

  private InvoiceShareHeaderSettingActivity injectInvoiceShareHeaderSettingActivity(InvoiceShareHeaderSettingActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    InvoiceShareHeaderSettingActivity_MembersInjector.injectSettingsMigrationManager(instance, getSettingsMigrationManager());
    return instance;
  }

  private LedgerReportShareSettingsActivity injectLedgerReportShareSettingsActivity(LedgerReportShareSettingsActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * Context only.
   */
  private ShareColumnSettingBottomSheet injectShareColumnSettingBottomSheet(
      ShareColumnSettingBottomSheet instance) {
    ShareColumnSettingBottomSheet_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  /**
   * Base fields only.
   */
  private PaymentBankActivity injectPaymentBankActivity(PaymentBankActivity instance) {
    BaseActivity_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  private PayrollPayDetailActivity injectPayrollPayDetailActivity(PayrollPayDetailActivity instance) {
    BaseActivity_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  private PendingOrderActivity injectPendingOrderActivity(PendingOrderActivity instance) {
    BaseActivity_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  private PendingOrderDetailActivity injectPendingOrderDetailActivity(
      PendingOrderDetailActivity instance) {
    BaseActivity_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  private PendingOrderListActivity injectPendingOrderListActivity(
      PendingOrderListActivity instance) {
    BaseActivity_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  private PhysicalStockItemDetailActivity injectPhysicalStockItemDetailActivity(
      PhysicalStockItemDetailActivity instance) {
    BaseActivity_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  private ProfitAndLossActivity injectProfitAndLossActivity(ProfitAndLossActivity instance) {
    BaseActivity_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  private ProfitAndLossByGroupActivity injectProfitAndLossByGroupActivity(
      ProfitAndLossByGroupActivity instance) {
    BaseActivity_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * Service, then a second context write through the screen's own helper.
   */
  private QRCodePaymentsActivity injectQRCodePaymentsActivity(QRCodePaymentsActivity instance) {
    BaseActivity_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    QRCodePaymentsActivity_MembersInjector.injectElveZaServiceV2(
        instance, provideElveZaServiceV2Provider.get());
    QRCodePaymentsActivity_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  /**
   * The feature repository comes from a new call to getInvoiceAutoShareFeatureRepository, separate
   * from the one inside any settings migration manager.
   */
  private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
    BaseActivity_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    SettingsActivity_MembersInjector.injectInvoiceAutoShareFeatureRepository(
        instance, getInvoiceAutoShareFeatureRepository());
    return instance;
  }

  /**
   * The AR reports factory runs getRetrofit twice, once for reports and once for settings.
   */
  private ARReportsActivity injectARReportsActivity(ARReportsActivity instance) {
    BaseActivity_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    ARReportsActivity_MembersInjector.injectFactory(instance, getARReportsViewModelFactory());
    return instance;
  }

  /**
   * Base fields plus the cached service.
   */
  private AutoReminderJobDetailActivity injectAutoReminderJobDetailActivity(
      AutoReminderJobDetailActivity instance) {
    BaseActivity_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    AutoReminderJobDetailActivity_MembersInjector.injectService(
        instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  /**
   * ShareView gets just the context.
   */
  private ShareView injectShareView(ShareView instance) {
    ShareView_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  /**
   * Base fields plus the cached service.
   */
  private LoginSignUpActivity injectLoginSignUpActivity(LoginSignUpActivity instance) {
    BaseActivity_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    LoginSignUpActivity_MembersInjector.injectService(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  /**
   * Service, then own bus.
   */
  private ConnectWithTallyActivity injectConnectWithTallyActivity(ConnectWithTallyActivity instance) {
    BaseActivity_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    ConnectWithTallyActivity_MembersInjector.injectService(instance, provideElveZaServiceV2Provider.get());
    ConnectWithTallyActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * Base fields plus the cached service.
   */
  private OtherOnBoardingQuestionsActivity injectOtherOnBoardingQuestionsActivity(
      OtherOnBoardingQuestionsActivity instance) {
    BaseActivity_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    OtherOnBoardingQuestionsActivity_MembersInjector.injectService(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  /**
   * Service, then own bus.
   */
  private StockItemEntryListActivity injectStockItemEntryListActivity(
      StockItemEntryListActivity instance) {
    BaseActivity_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    StockItemEntryListActivity_MembersInjector.injectService(instance, provideElveZaServiceV2Provider.get());
    StockItemEntryListActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  private StockJournalDetailActivity injectStockJournalDetailActivity(
      StockJournalDetailActivity instance) {
    BaseActivity_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * Context only.
   */
  private TimePeriodSettingsBottomSheetFragment injectTimePeriodSettingsBottomSheetFragment(
      TimePeriodSettingsBottomSheetFragment instance) {
    TimePeriodSettingsBottomSheetFragment_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  /**
   * Bus twice.
   */
  private TransactionActivity injectTransactionActivity(TransactionActivity instance) {
    BaseActivity_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    TransactionActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  private TransactionDetailActivity injectTransactionDetailActivity(
      TransactionDetailActivity instance) {
    BaseActivity_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    TransactionDetailActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * Context twice.
   */
  private PendingSalesBillActivity injectPendingSalesBillActivity(PendingSalesBillActivity instance) {
    BaseActivity_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    PendingSalesBillActivity_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  /**
   * Context twice, then a new custom factory.
   */
  private PartyPendingOrderActivity injectPartyPendingOrderActivity(
      PartyPendingOrderActivity instance) {
    BaseActivity_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    PartyPendingOrderActivity_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    PartyPendingOrderActivity_MembersInjector.injectFactory(
        instance, getCustomViewModelFactory());
    return instance;
  }

  /**
   * Base fields plus the cached service.
   */
  private ReferAndEarnActivity injectReferAndEarnActivity(ReferAndEarnActivity instance) {
    BaseActivity_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    ReferAndEarnActivity_MembersInjector.injectElveZaServiceV2(
        instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  /**
   * Same five-write shape as the fragment-package LoginFragment, minus the second bus: base
   * context and bus, service, own context.
   */
  private ReferralsFragment injectReferralsFragment(ReferralsFragment instance) {
    FragmentBase_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    ReferralsFragment_MembersInjector.injectElveZaServiceV2(instance, provideElveZaServiceV2Provider.get());
    ReferralsFragment_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  /**
   * Context only.
   */
  private ReferralPagerAdapter injectReferralPagerAdapter(ReferralPagerAdapter instance) {
    ReferralPagerAdapter_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  private SalesPersonListActivity injectSalesPersonListActivity(SalesPersonListActivity instance) {
    BaseActivity_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  private SalesPersonInvoiceActivity injectSalesPersonInvoiceActivity(
      SalesPersonInvoiceActivity instance) {
    BaseActivity_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  private ScreenWisePermissionActivity injectScreenWisePermissionActivity(
      ScreenWisePermissionActivity instance) {
    BaseActivity_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * Gets the cached user source directly. It is the same object that every CompanyRepository built
   * by getCompanyRepository holds, so edits through this screen reach those repositories' source.
   */
  private ShareSettingsActivity injectShareSettingsActivity(ShareSettingsActivity instance) {
    BaseActivity_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    ShareSettingsActivity_MembersInjector.injectSettingsMigrationManager(
        instance, getSettingsMigrationManager());
    ShareSettingsActivity_MembersInjector.injectUserDataSource(
        instance, providesUserDataSourceProvider.get());
    return instance;
  }

  /**
   * Context only.
   */
  private StockItemSettingsBottomSheetFragment injectStockItemSettingsBottomSheetFragment(
      StockItemSettingsBottomSheetFragment instance) {
    StockItemSettingsBottomSheetFragment_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  /**
   * Own context, then the lowercase-v service helper.
   */
  private SubscriptionAuditActivity injectSubscriptionAuditActivity(
      SubscriptionAuditActivity instance) {
    BaseActivity_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    SubscriptionAuditActivity_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    SubscriptionAuditActivity_MembersInjector.injectElveZaServicev2(
        instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  /**
   * Service, then own bus.
   */
  private SubscriptionCompaniesActivity injectSubscriptionCompaniesActivity(
          SubscriptionCompaniesActivity instance) {
    BaseActivity_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    SubscriptionCompaniesActivity_MembersInjector.injectElveZaServiceV2(
        instance, provideElveZaServiceV2Provider.get());
    SubscriptionCompaniesActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * Bus twice.
   */
  private TopReportActivity injectTopReportActivity(TopReportActivity instance) {
    BaseActivity_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    TopReportActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * Service, then own bus.
   */
  private TransactionEntryListActivity injectTransactionEntryListActivity(
      TransactionEntryListActivity instance) {
    BaseActivity_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    TransactionEntryListActivity_MembersInjector.injectService(instance, provideElveZaServiceV2Provider.get());
    TransactionEntryListActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * Base fields plus the cached service.
   */
  private UserListActivity injectUserListActivity(UserListActivity instance) {
    BaseActivity_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    UserListActivity_MembersInjector.injectElveZaServiceV2(
        instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

    /**
     * Context only.
     */
    private OrderDetailBottomSheetFragment injectOrderDetailBottomSheetFragment(
        OrderDetailBottomSheetFragment instance) {
      OrderDetailBottomSheetFragment_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      return instance;
    }

    /**
     * The fragment's service field and the custom factory hold the same cached service, but the
     * factory's repositories are new on every injection.
     */
    private MainFragment injectMainFragment(MainFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      MainFragment_MembersInjector.injectElveZaServiceV2(
          instance, provideElveZaServiceV2Provider.get());
      MainFragment_MembersInjector.injectCustomViewModelFactory(
          instance, getCustomViewModelFactory());
      return instance;
    }

    /**
     * Context and bus each written twice.
     */
    private ItemSummaryFragment injectItemSummaryFragment(ItemSummaryFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      ItemSummaryFragment_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      ItemSummaryFragment_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      return instance;
    }

    /**
     * Context twice, bus once.
     */
    private StockItemEntryListFragment injectStockItemEntryListFragment(
        StockItemEntryListFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      StockItemEntryListFragment_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      return instance;
    }

    /**
     * Context twice, bus once.
     */
    private InvoiceEntryListFragment injectInvoiceEntryListFragment(
        InvoiceEntryListFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      InvoiceEntryListFragment_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      return instance;
    }

    private FragmentBase injectFragmentBase(FragmentBase instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      return instance;
    }

    /**
     * Same double writes as the item summary fragment.
     */
    private ItemSupplierFragment injectItemSupplierFragment(ItemSupplierFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      ItemSupplierFragment_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      ItemSupplierFragment_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      return instance;
    }

    /**
     * Context twice, bus once.
     */
    private LedgerEntryListFragment injectLedgerEntryListFragment(
        LedgerEntryListFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      LedgerEntryListFragment_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      return instance;
    }

    private AboutPartnerActivity injectAboutPartnerActivity(AboutPartnerActivity instance) {
      BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      return instance;
    }

    /**
     * Writes no fields and returns its argument unchanged, so the public overload that calls it
     * leaves the sheet as it was.
     */
    private EwayBillEntryBottomSheetFragment injectEwayBillEntryBottomSheetFragment(EwayBillEntryBottomSheetFragment instance) {
      return instance;
    }

    /**
     * Context twice, bus once.
     */
    private InventoryVoucherEntryListFragment injectInventoryVoucherEntryListFragment(InventoryVoucherEntryListFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      InventoryVoucherEntryListFragment_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      return instance;
    }

    /**
     * Context twice, bus once.
     */
    private OrderEntryListFragment injectOrderEntryListFragment(OrderEntryListFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      OrderEntryListFragment_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      return instance;
    }

    private OnBoardQuestionsFragment injectOnBoardQuestionsFragment(
        OnBoardQuestionsFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      return instance;
    }

    /**
     * Unlike the order and ledger list fragments, this one skips the FragmentBase helpers and
     * writes only its own context.
     */
    private TransactionEntryListFragment injectTransactionEntryListFragment(
        TransactionEntryListFragment instance) {
      TransactionEntryListFragment_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      return instance;
    }

    /**
     * Own context, then the lowercase-v service helper.
     */
    private OptionalEntrySettingBottomSheet injectOptionalEntrySettingBottomSheet(
        OptionalEntrySettingBottomSheet instance) {
      OptionalEntrySettingBottomSheet_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      OptionalEntrySettingBottomSheet_MembersInjector.injectElveZaServicev2(
          instance, provideElveZaServiceV2Provider.get());
      return instance;
    }

    /**
     * Base fields, own bus, a new feature repository and a new custom factory, which itself
     * contains a migration manager with yet another feature repository.
     */
    private ReportListFragment injectReportListFragment(ReportListFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      ReportListFragment_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      ReportListFragment_MembersInjector.injectInvoiceAutoShareFeatureRepository(
          instance, getInvoiceAutoShareFeatureRepository());
      ReportListFragment_MembersInjector.injectFactory(instance, getCustomViewModelFactory());
      return instance;
    }

    /**
     * Service first, then context; no FragmentBase writes.
     */
    private PaymentAmountBottomSheet injectPaymentAmountBottomSheet(
        PaymentAmountBottomSheet instance) {
      PaymentAmountBottomSheet_MembersInjector.injectElveZaServiceV2(
          instance, provideElveZaServiceV2Provider.get());
      PaymentAmountBottomSheet_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      return instance;
    }

    private OnBoardFragment injectOnBoardFragment(OnBoardFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      return instance;
    }

    private OutstandingFragment injectOutstandingFragment(OutstandingFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      OutstandingFragment_MembersInjector.injectFactory(instance, getCustomViewModelFactory());
      return instance;
    }

    /**
     * Base fields only.
     */
    private StockCategoryFragment injectStockCategoryFragment(StockCategoryFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      return instance;
    }

    /**
     * Only the cached service is written; the sheet gets no context from the component.
     */
    private AutoReminderCommunicationSettingBottomSheetFragment
        injectAutoReminderCommunicationSettingBottomSheetFragment(
            AutoReminderCommunicationSettingBottomSheetFragment instance) {
      AutoReminderCommunicationSettingBottomSheetFragment_MembersInjector.injectService(
          instance, provideElveZaServiceV2Provider.get());
      return instance;
    }

    private StockGroupFragment injectStockGroupFragment(StockGroupFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      return instance;
    }

    private WelcomeScreenFragment injectWelcomeScreenFragment(WelcomeScreenFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      return instance;
    }

    private BoardingThankYouFragment injectBoardingThankYouFragment(
        BoardingThankYouFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      return instance;
    }

    /**
     * Base fields, the cached service and a new custom factory holding that same service.
     */
    private ReceivablePayableFragment injectReceivablePayableFragment(
        ReceivablePayableFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      ReceivablePayableFragment_MembersInjector.injectService(
          instance, provideElveZaServiceV2Provider.get());
      ReceivablePayableFragment_MembersInjector.injectFactory(
          instance, getCustomViewModelFactory());
      return instance;
    }

    private ItemConsumerFragment injectItemConsumerFragment(ItemConsumerFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      ItemConsumerFragment_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      ItemConsumerFragment_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      return instance;
    }

    /**
     * Context only, through the fragment's own helper.
     */
    private ItemEditFragment injectItemEditFragment(ItemEditFragment instance) {
      ItemEditFragment_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      return instance;
    }

    private SalesPersonInvoiceFragment injectSalesPersonInvoiceFragment(
        SalesPersonInvoiceFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      SalesPersonInvoiceFragment_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      return instance;
    }

    private ForbiddenHandlingFragment injectForbiddenHandlingFragment(
        ForbiddenHandlingFragment instance) {
      ForbiddenHandlingFragment_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      return instance;
    }

    /**
     * Only the bus, through the fragment's own helper; no FragmentBase context.
     */
    private OnBoardQuestionsHolderFragment injectOnBoardQuestionsHolderFragment(
        OnBoardQuestionsHolderFragment instance) {
      OnBoardQuestionsHolderFragment_MembersInjector.injectBus(
          instance, provideOttoBusProvider.get());
      return instance;
    }

    private OnBoardTallyQuestionFragment injectOnBoardTallyQuestionFragment(
        OnBoardTallyQuestionFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      return instance;
    }

    /**
     * The service written here and the one inside the view-model factory come from two separate
     * getPaymentServiceApi calls, so the fragment holds two payment API objects.
     */
    private PaymentModeSettingsFragment injectPaymentModeSettingsFragment(
        PaymentModeSettingsFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      PaymentModeSettingsFragment_MembersInjector.injectService(
          instance, getPaymentServiceApi());
      PaymentModeSettingsFragment_MembersInjector.injectCustomViewModelFactory(
          instance, getPaymentViewModelFactory());
      return instance;
    }

    private UpdateContactDetailsFragment injectUpdateContactDetailsFragment(
        UpdateContactDetailsFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      UpdateContactDetailsFragment_MembersInjector.injectFactory(
          instance, getManageContactsViewModelFactory());
      return instance;
    }

    /**
     * The four AR settings step fragments and the parent activity each call
     * getARSettingsFlowViewModelFactory separately, so every screen in the flow holds a different
     * factory object.
     */
    private ModeSelectionFragment injectModeSelectionFragment(
        ModeSelectionFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      ModeSelectionFragment_MembersInjector.injectFactory(
          instance, getARSettingsFlowViewModelFactory());
      return instance;
    }

    private LedgerSelectionFragment injectLedgerSelectionFragment(
        LedgerSelectionFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      LedgerSelectionFragment_MembersInjector.injectFactory(
          instance, getARSettingsFlowViewModelFactory());
      return instance;
    }

    private FrequencySelectionFragment injectFrequencySelectionFragment(
        FrequencySelectionFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      FrequencySelectionFragment_MembersInjector.injectFactory(
          instance, getARSettingsFlowViewModelFactory());
      return instance;
    }

    /**
     * Same shape as the update and manage contact fragments: base fields and a new contacts
     * factory.
     */
    private DeleteContactDetailsFragment injectDeleteContactDetailsFragment(
        DeleteContactDetailsFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      DeleteContactDetailsFragment_MembersInjector.injectFactory(
          instance, getManageContactsViewModelFactory());
      return instance;
    }

    private ManageContactsFragment injectManageContactsFragment(
        ManageContactsFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      ManageContactsFragment_MembersInjector.injectFactory(
          instance, getManageContactsViewModelFactory());
      return instance;
    }

    private PreviewFragment injectPreviewFragment(PreviewFragment instance) {
      FragmentBase_MembersInjector.injectContext(
          instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
      FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
      PreviewFragment_MembersInjector.injectFactory(
          instance, getARSettingsFlowViewModelFactory());
      return instance;
    }

  /**
   * Context from the module and the cached alarm manager. The manager was built with the context
   * supplied on its first request.
   */
  private AlarmService injectAlarmService(AlarmService instance) {
    AlarmService_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    AlarmService_MembersInjector.injectAm(instance, provideAlarmManagerProvider.get());
    return instance;
  }

  /**
   * Five writes: context, cached service, cached bus, the handler map from notificationModule, and
   * a wallet API built on a new getRetrofit run.
   */
  private FCMService injectFCMService(FCMService instance) {
    FCMService_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    FCMService_MembersInjector.injectService(instance, provideElveZaServiceV2Provider.get());
    FCMService_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    FCMService_MembersInjector.injectNotificationActionHandlerMap(instance, NotificationModule_ProvideNotificationActionHandlerMapFactory.provideNotificationActionHandlerMap(notificationModule));
    FCMService_MembersInjector.injectWalletApi(instance, getWalletServiceApi());
    return instance;
  }

  /**
   * This fills the fields of a ElveZaServicev2 object that is passed in. Other injections in
   * this class get their service through provideElveZaServiceV2Provider instead of calling
   * this method. The auto-share status source is requested from autoShareModule on each call.
   */
  private ElveZaServicev2 injectElveZaServicev2(ElveZaServicev2 instance) {
    ElveZaServicev2_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    ElveZaServicev2_MembersInjector.injectService(instance, getElveZaApiv2());
    ElveZaServicev2_MembersInjector.injectInvoiceAutoShareStatusCache(instance, AutoShareModule_ProvidesAutoShareStatusDataSourceFactory.providesAutoShareStatusDataSource(autoShareModule));
    return instance;
  }

  /**
   * Service before context, the reverse of most injectors here.
   */
  private RegistrationService injectRegistrationService(RegistrationService instance) {
    RegistrationService_MembersInjector.injectElveZaServiceV2(instance, provideElveZaServiceV2Provider.get());
    RegistrationService_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  /**
   * Context only.
   */
  private CleverTapService injectCleverTapService(CleverTapService instance) {
    CleverTapService_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  /**
   * Bus before context. This async class posts to the same bus the screens listen on.
   */
  private CalculateOutstandingAsync injectCalculateOutstandingAsync(CalculateOutstandingAsync instance) {
    CalculateOutstandingAsync_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    CalculateOutstandingAsync_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  /**
   * Context and bus, in that order.
   */
  private CustomerLastSaleCalculation injectCustomerLastSaleCalculation(CustomerLastSaleCalculation instance) {
    CustomerLastSaleCalculation_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    CustomerLastSaleCalculation_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * Context and bus.
   */
  private CleanUpDuplicateData injectCleanUpDuplicateData(CleanUpDuplicateData instance) {
    CleanUpDuplicateData_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    CleanUpDuplicateData_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * DayBookDownloadAsync keeps two separate fields, one holding the API from getElveZaApiv2()
   * and one holding the service from provideElveZaServiceV2Provider.
   */
  private DayBookDownloadAsync injectDayBookDownloadAsync(DayBookDownloadAsync instance) {
    DayBookDownloadAsync_MembersInjector.injectService(instance, getElveZaApiv2());
    DayBookDownloadAsync_MembersInjector.injectElveZaService(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  /**
   * No context: only the cached service and bus.
   */
  private DataManager injectDataManager(DataManager instance) {
    DataManager_MembersInjector.injectElveZaServiceV2(instance, provideElveZaServiceV2Provider.get());
    DataManager_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * Context only.
   */
  private CalculateInvoicesPaymentStatus injectCalculateInvoicesPaymentStatus(CalculateInvoicesPaymentStatus instance) {
    CalculateInvoicesPaymentStatus_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  /**
   * Context and bus.
   */
  private OrderPendingCalculation injectOrderPendingCalculation(OrderPendingCalculation instance) {
    OrderPendingCalculation_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    OrderPendingCalculation_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * Only the AR settings repository is written. Each worker injection builds a new repository and
   * API through one getRetrofit run.
   */
  private AutoReminderWorker injectAutoReminderWorker(AutoReminderWorker instance) {
    AutoReminderWorker_MembersInjector.injectRepo(instance, getARSettingsFlowRepository());
    return instance;
  }

  /**
   * Bus, then context.
   */
  private OutstandingDao injectOutstandingDao(OutstandingDao instance) {
    OutstandingDao_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    OutstandingDao_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  /**
   * Bus, then context.
   */
  private AlarmNotificationReceiver injectAlarmNotificationReceiver(AlarmNotificationReceiver instance) {
    AlarmNotificationReceiver_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    AlarmNotificationReceiver_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  /**
   * Only the alarm manager; this receiver gets no context from the component.
   */
  private AlarmReceiver injectAlarmReceiver(AlarmReceiver instance) {
    AlarmReceiver_MembersInjector.injectAm(instance, provideAlarmManagerProvider.get());
    return instance;
  }

  /**
   * Context only.
   */
  private RealmUtils injectRealmUtils(RealmUtils instance) {
    RealmUtils_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  /**
   * Context only.
   */
  private DataEntryBottomView injectDataEntryBottomView(DataEntryBottomView instance) {
    DataEntryBottomView_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  /**
   * Bus, then context.
   */
  private DateFilterView injectDateFilterView(DateFilterView instance) {
    DateFilterView_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    DateFilterView_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  /**
   * Bus only.
   */
  private DateSelectView injectDateSelectView(DateSelectView instance) {
    DateSelectView_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * Bus only.
   */
  private DateSelectorView injectDateSelectorView(DateSelectorView instance) {
    DateSelectorView_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * Bus only.
   */
  private ElveZaReportsDateView injectElveZaReportsDateView(ElveZaReportsDateView instance) {
    ElveZaReportsDateView_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * Bus only.
   */
  private DemoAssignDialogView injectDemoAssignDialogView(DemoAssignDialogView instance) {
    DemoAssignDialogView_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * Bus, context and the cached service.
   */
  private GetPaymentLinkDialog injectGetPaymentLinkDialog(GetPaymentLinkDialog instance) {
    GetPaymentLinkDialog_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    GetPaymentLinkDialog_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    GetPaymentLinkDialog_MembersInjector.injectElveZaServicev2(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  /**
   * Context, then bus.
   */
  private OfferDialogView injectOfferDialogView(OfferDialogView instance) {
    OfferDialogView_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    OfferDialogView_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * Bus, then context.
   */
  private NewFeatureIntroDialogView injectNewFeatureIntroDialogView(NewFeatureIntroDialogView instance) {
    NewFeatureIntroDialogView_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    NewFeatureIntroDialogView_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  /**
   * Context only.
   */
  private IntlPhoneInput injectIntlPhoneInput(IntlPhoneInput instance) {
    IntlPhoneInput_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  /**
   * Context and the cached service.
   */
  private ReportIssueView injectReportIssueView(ReportIssueView instance) {
    ReportIssueView_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    ReportIssueView_MembersInjector.injectService(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  /**
   * Context only.
   */
  private SharePrintOptionView injectSharePrintOptionView(SharePrintOptionView instance) {
    SharePrintOptionView_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  /**
   * Base fields only.
   */
  private EntryListActivity injectEntryListActivity(EntryListActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * Context twice.
   */
  private ItemPendingOrderActivity injectItemPendingOrderActivity(ItemPendingOrderActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    ItemPendingOrderActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  /**
   * Context twice, then a new custom factory.
   */
  private ItemPartyPendingOrderActivity injectItemPartyPendingOrderActivity(ItemPartyPendingOrderActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    ItemPartyPendingOrderActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    ItemPartyPendingOrderActivity_MembersInjector.injectFactory(instance, getCustomViewModelFactory());
    return instance;
  }

  /**
   * Service first, then context.
   */
  private GstValidationBottomSheetFragment injectGstValidationBottomSheetFragment(GstValidationBottomSheetFragment instance) {
    GstValidationBottomSheetFragment_MembersInjector.injectElveZaServiceV2(instance, provideElveZaServiceV2Provider.get());
    GstValidationBottomSheetFragment_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  /**
   * Service plus a user role repository taken directly from the module.
   */
  private AddFollowUpActivity injectAddFollowUpActivity(AddFollowUpActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    AddFollowUpActivity_MembersInjector.injectService(instance, provideElveZaServiceV2Provider.get());
    AddFollowUpActivity_MembersInjector.injectUserRoleRepository(instance, AppSettingsMigrationModule_ProvideUserRoleRepositoryFactory.provideUserRoleRepository(appSettingsMigrationModule));
    return instance;
  }

  /**
   * Context only.
   */
  private DateTimeSelectView injectDateTimeSelectView(DateTimeSelectView instance) {
    DateTimeSelectView_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  /**
   * Base fields plus the cached service.
   */
  private FollowUpListActivity injectFollowUpListActivity(FollowUpListActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    FollowUpListActivity_MembersInjector.injectElveZaServiceV2(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  /**
   * Base fields only.
   */
  private BalanceSheetActivity injectBalanceSheetActivity(BalanceSheetActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  private BalanceSheetByGroupActivity injectBalanceSheetByGroupActivity(BalanceSheetByGroupActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * Base fields plus the cached service.
   */
  private OrdersSettingActivity injectOrdersSettingActivity(OrdersSettingActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    OrdersSettingActivity_MembersInjector.injectService(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  /**
   * Own context, then the service.
   */
  private VouchersSettingActivity injectVouchersSettingActivity(VouchersSettingActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    VouchersSettingActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    VouchersSettingActivity_MembersInjector.injectElveZaServiceV2(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  /**
   * Same two writes as the vouchers setting screen.
   */
  private LedgerSettingActivity injectLedgerSettingActivity(LedgerSettingActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    LedgerSettingActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    LedgerSettingActivity_MembersInjector.injectElveZaServiceV2(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  /**
   * Base fields plus a new payment factory.
   */
  private BankAccountListFragment injectBankAccountListFragment(BankAccountListFragment instance) {
    FragmentBase_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    BankAccountListFragment_MembersInjector.injectVmFactory(
        instance, getPaymentViewModelFactory());
    return instance;
  }

  /**
   * Only the payment factory; no context or bus.
   */
  private BankAccountInfoBottomSheet injectBankAccountInfoBottomSheet(
      BankAccountInfoBottomSheet instance) {
    BankAccountInfoBottomSheet_MembersInjector.injectVmFactory(
        instance, getPaymentViewModelFactory());
    return instance;
  }

  /**
   * The value passed is a payment view-model factory, whatever the helper's name suggests. The
   * confirm and manual-entry GST sheets below do the same.
   */
  private VerifyGstBottomSheet injectVerifyGstBottomSheet(VerifyGstBottomSheet instance) {
    VerifyGstBottomSheet_MembersInjector.injectCustomViewModelFactory(
        instance, getPaymentViewModelFactory());
    return instance;
  }

  private ConfirmGstBottomSheet injectConfirmGstBottomSheet(ConfirmGstBottomSheet instance) {
    ConfirmGstBottomSheet_MembersInjector.injectCustomViewModelFactory(
        instance, getPaymentViewModelFactory());
    return instance;
  }

  private EnterGstManuallyBottomSheet injectEnterGstManuallyBottomSheet(
      EnterGstManuallyBottomSheet instance) {
    EnterGstManuallyBottomSheet_MembersInjector.injectCustomViewModelFactory(
        instance, getPaymentViewModelFactory());
    return instance;
  }

  /**
   * Sign-in and sign-up fragments share one pattern: context and bus for the base, then the
   * service from provideElveZaServiceV2Provider.
   */
  private EnterEmailFragment injectEnterEmailFragment(EnterEmailFragment instance) {
    FragmentBase_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    EnterEmailFragment_MembersInjector.injectService(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  /**
   * Injector for the sign-in-flow LoginFragment from the imports, the class the simple name refers
   * to in this file.
   */
  private LoginFragment injectLoginFragment(LoginFragment instance) {
    FragmentBase_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    LoginFragment_MembersInjector.injectService(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  private SignUpPasswordFragment injectSignUpPasswordFragment(SignUpPasswordFragment instance) {
    FragmentBase_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    SignUpPasswordFragment_MembersInjector.injectService(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  private SignUpNameFragment injectSignUpNameFragment(SignUpNameFragment instance) {
    FragmentBase_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    SignUpNameFragment_MembersInjector.injectService(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  private SignUpMobileFragment injectSignUpMobileFragment(SignUpMobileFragment instance) {
    FragmentBase_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    SignUpMobileFragment_MembersInjector.injectService(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  private SignUpOTPFragment injectSignUpOTPFragment(SignUpOTPFragment instance) {
    FragmentBase_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    SignUpOTPFragment_MembersInjector.injectService(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  private TallyQuestionFragment injectTallyQuestionFragment(TallyQuestionFragment instance) {
    FragmentBase_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    TallyQuestionFragment_MembersInjector.injectService(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  private YesTallyFragment injectYesTallyFragment(YesTallyFragment instance) {
    FragmentBase_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    YesTallyFragment_MembersInjector.injectService(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  /**
   * The only sign-in-flow fragment here that gets no service, just the base fields.
   */
  private NoTallyFragment injectNoTallyFragment(NoTallyFragment instance) {
    FragmentBase_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * No context or bus. A new custom factory and a new migration manager, each with its own feature
   * repository.
   */
  private InvoiceAutoShareBottomSheet injectInvoiceAutoShareBottomSheet(
      InvoiceAutoShareBottomSheet instance) {
    InvoiceAutoShareBottomSheet_MembersInjector.injectVmFactory(
        instance, getCustomViewModelFactory());
    InvoiceAutoShareBottomSheet_MembersInjector.injectSettingsMigrationManager(
        instance, getSettingsMigrationManager());
    return instance;
  }

  /**
   * Base fields plus a new custom factory.
   */
  private InvoiceAutoShareStatusWidget injectInvoiceAutoShareStatusWidget(
      InvoiceAutoShareStatusWidget instance) {
    FragmentBase_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    InvoiceAutoShareStatusWidget_MembersInjector.injectVmFactory(
        instance, getCustomViewModelFactory());
    return instance;
  }

  /**
   * Base fields plus a new custom factory.
   */
  private UpdateContactDetailsActivity injectUpdateContactDetailsActivity(
      UpdateContactDetailsActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    UpdateContactDetailsActivity_MembersInjector.injectVmFactory(
        instance, getCustomViewModelFactory());
    return instance;
  }

  /**
   * Base fields plus a new custom factory, which includes a new banners repository.
   */
  private HeaderBannerFragment injectHeaderBannerFragment(HeaderBannerFragment instance) {
    FragmentBase_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    HeaderBannerFragment_MembersInjector.injectVmFactory(instance, getCustomViewModelFactory());
    return instance;
  }

  /**
   * Only the cached service.
   */
  private CheckInCheckOutBottomSheet injectCheckInCheckOutBottomSheet(
      CheckInCheckOutBottomSheet instance) {
    CheckInCheckOutBottomSheet_MembersInjector.injectService(
        instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  /**
   * Bus twice.
   */
  private NewSFAFragment injectNewSFAFragment(NewSFAFragment instance) {
    FragmentBase_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    NewSFAFragment_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * Base fields plus a new payment factory.
   */
  private PaymentCollectionFragment injectPaymentCollectionFragment(
      PaymentCollectionFragment instance) {
    FragmentBase_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    PaymentCollectionFragment_MembersInjector.injectPaymentViewModelFactory(
        instance, getPaymentViewModelFactory());
    return instance;
  }

  /**
   * Only a wallet factory, whose building runs getRetrofit twice.
   */
  private WalletHistoryDetailBottomSheetFragment injectWalletHistoryDetailBottomSheetFragment(
      WalletHistoryDetailBottomSheetFragment instance) {
    WalletHistoryDetailBottomSheetFragment_MembersInjector.injectFactory(
        instance, getWalletViewModuleFactory());
    return instance;
  }

  /**
   * The body is empty, so a SplashScreen passed here receives nothing from the component. The
   * adapter, async, fragment, receiver and view overloads that follow with empty bodies behave the
   * same way.
   */
  @Override
  public void inject(SplashScreen splashScreen) {

  }

  @Override
  public void inject(DefaultScreenAdapter defaultScreenAdapter) {

  }

  @Override
  public void inject(IncomeByGroupAdapter incomeByGroupAdapter) {

  }

  @Override
  public void inject(IncomeDetailAdapter incomeDetailAdapter) {

  }

  @Override
  public void inject(GetLocationAsync getLocationAsyncTask) {

  }

  @Override
  public void inject(AddItemEntryWithTaxFragment addItemEntryWithTaxFragment) {

  }

  @Override
  public void inject(BuyerConsigneeDetailBottomSheetFragment buyerConsigneeDetailBottomSheetFragment) {

  }

  @Override
  public void inject(CustomBottomSheetDialogFragment customBottomSheetDialogFragment) {

  }

  @Override
  public void inject(PDFPreviewFragment pdfPreviewFragment) {

  }

  @Override
  public void inject(ShareCategoryBottomSheetFragment shareCategoryBottomSheetFragment) {

  }

  @Override
  public void inject(VoucherTypeFragment voucherTypeFragment) {

  }

  @Override
  public void inject(NetworkManagerReceiver networkManagerReceiver) {

  }

  @Override
  public void inject(ElveZaBreadCrumb elveZaBreadCrumb) {

  }

  @Override
  public void inject(ElveZaHelpSystemView elveZaHelpSystemView) {

  }

  /**
   * Forwards to the injector that writes base fields and the cached service.
   */
  @Override
  public void inject(LoginSignUpActivity loginSignUpActivity) {
    injectLoginSignUpActivity(loginSignUpActivity);
  }

  @Override
  public void inject(YesTallyFragment yesTallyFragment) {
    injectYesTallyFragment(yesTallyFragment);
  }

  /**
   * Here LoginFragment is the sign-in-flow class from the imports. The fragment-package class of
   * the same name has its own overload with a fully qualified parameter.
   */
  @Override
  public void inject(LoginFragment loginFragment) {
    injectLoginFragment(loginFragment);
  }

  @Override
  public void inject(EnterEmailFragment enterEmailFragment) {
    injectEnterEmailFragment(enterEmailFragment);
  }

  @Override
  public void inject(NoTallyFragment noTallyFragment) {
    injectNoTallyFragment(noTallyFragment);
  }

  @Override
  public void inject(SignUpMobileFragment signUpMobileFragment) {
    injectSignUpMobileFragment(signUpMobileFragment);
  }

  @Override
  public void inject(SignUpNameFragment signUpNameFragment) {
    injectSignUpNameFragment(signUpNameFragment);
  }

  @Override
  public void inject(SignUpOTPFragment signUpOTPFragment) {
    injectSignUpOTPFragment(signUpOTPFragment);
  }

  @Override
  public void inject(SignUpPasswordFragment signUpPasswordFragment) {
    injectSignUpPasswordFragment(signUpPasswordFragment);
  }

  @Override
  public void inject(TallyQuestionFragment tallyQuestionFragment) {
    injectTallyQuestionFragment(tallyQuestionFragment);
  }

  @Override
  public void inject(OutstandingActivity outstandingActivity) {
    injectOutstandingActivity(outstandingActivity);
  }

  @Override
  public void inject(SettingsActivity settingsActivity) {
    injectSettingsActivity(settingsActivity);
  }

  @Override
  public void inject(ShareSettingsActivity shareSettingsActivity) {
    injectShareSettingsActivity(shareSettingsActivity);
  }

  @Override
  public void inject(ItemFilterActivity itemFilterActivity) {
    injectItemFilterActivity(itemFilterActivity);
  }

  @Override
  public void inject(StockItemEntryListActivity stockItemEntryListActivity) {
    injectStockItemEntryListActivity(stockItemEntryListActivity);
  }

  @Override
  public void inject(OrderActivity orderActivity) {
    injectOrderActivity(orderActivity);
  }

  @Override
  public void inject(TransactionActivity transactionActivity) {
    injectTransactionActivity(transactionActivity);
  }

  @Override
  public void inject(TransactionEntryListActivity transactionEntryListActivity) {
    injectTransactionEntryListActivity(transactionEntryListActivity);
  }

  @Override
  public void inject(PurchaseActivity purchaseActivity) {
    injectPurchaseActivity(purchaseActivity);
  }

  @Override
  public void inject(UserListActivity userListActivity) {
    injectUserListActivity(userListActivity);
  }

  @Override
  public void inject(PunchInOutBottomSheetDialogFragment punchInOutBottomSheetDialogFragment) {
    injectPunchInOutBottomSheetDialogFragment(punchInOutBottomSheetDialogFragment);
  }

  @Override
  public void inject(UserPermissionsActivity userPermissionsActivity) {
    injectUserPermissionsActivity(userPermissionsActivity);
  }

  @Override
  public void inject(PaymentDetailsActivity paymentDetailsActivity) {
    injectPaymentDetailsActivity(paymentDetailsActivity);
  }

  @Override
  public void inject(OutstandingSettingsActivity outstandingSettingsActivity) {
    injectOutstandingSettingsActivity(outstandingSettingsActivity);
  }

  @Override
  public void inject(OutstandingShareSettingsActivity outstandingShareSettingsActivity) {
    injectOutstandingShareSettingsActivity(outstandingShareSettingsActivity);
  }

  @Override
  public void inject(StockItemSettingsBottomSheetFragment stockItemSettingsBottomSheetFragment) {
    injectStockItemSettingsBottomSheetFragment(stockItemSettingsBottomSheetFragment);
  }

  @Override
  public void inject(CustomerItemsFragment customerItemsFragment) {
    injectCustomerItemsFragment(customerItemsFragment);
  }

  @Override
  public void inject(CustomerSummaryFragment customerSummaryFragment) {
    injectCustomerSummaryFragment(customerSummaryFragment);
  }

  @Override
  public void inject(InventoryVoucherDetailActivity inventoryVoucherDetailActivity) {
    injectInventoryVoucherDetailActivity(inventoryVoucherDetailActivity);
  }

  @Override
  public void inject(StockJournalDetailActivity stockJournalDetailActivity) {
    injectStockJournalDetailActivity(stockJournalDetailActivity);
  }

  @Override
  public void inject(ProfitAndLossByGroupActivity profitAndLossByGroupActivity) {
    injectProfitAndLossByGroupActivity(profitAndLossByGroupActivity);
  }

  @Override
  public void inject(ProfitAndLossActivity profitAndLossActivity) {
    injectProfitAndLossActivity(profitAndLossActivity);
  }

  @Override
  public void inject(ProfitAndLossActivityOld profitAndLossActivityOld) {
    injectProfitAndLossActivityOld(profitAndLossActivityOld);
  }

  @Override
  public void inject(UserProfileActivity userProfileActivity) {
    injectUserProfileActivity(userProfileActivity);
  }

  @Override
  public void inject(OrderDetailShareSettingActivity orderDetailShareSettingActivity) {
    injectOrderDetailShareSettingActivity(orderDetailShareSettingActivity);
  }

  @Override
  public void inject(OrderDetailActivity orderDetailActivity) {
    injectOrderDetailActivity(orderDetailActivity);
  }

  @Override
  public void inject(OrderItemDetailActivity orderItemDetailActivity) {
    injectOrderItemDetailActivity(orderItemDetailActivity);
  }

  @Override
  public void inject(TimePeriodSettingsBottomSheetFragment timePeriodSettingsBottomSheetFragment) {
    injectTimePeriodSettingsBottomSheetFragment(timePeriodSettingsBottomSheetFragment);
  }

  @Override
  public void inject(TopReportActivity topReportActivity) {
    injectTopReportActivity(topReportActivity);
  }

  @Override
  public void inject(PayrollPayDetailActivity payrollPayDetailActivity) {
    injectPayrollPayDetailActivity(payrollPayDetailActivity);
  }

  @Override
  public void inject(UpdateContactDetailsBottomSheet updateContactDetailsBottomSheet) {
    injectUpdateContactDetailsBottomSheet(updateContactDetailsBottomSheet);
  }

  @Override
  public void inject(WhatsAppOptInBottomSheet whatsAppOptInBottomSheet) {
    injectWhatsAppOptInBottomSheet(whatsAppOptInBottomSheet);
  }

  @Override
  public void inject(SMSSettingsFragment sMSSettingsFragment) {
    injectSMSSettingsFragment(sMSSettingsFragment);
  }

  @Override
  public void inject(SMSTemplateSelectionFragment sMSTemplateSelectionFragment) {
    injectSMSTemplateSelectionFragment(sMSTemplateSelectionFragment);
  }

  @Override
  public void inject(InventoryVoucherItemDetailActivity inventoryVoucherItemDetailActivity) {
    injectInventoryVoucherItemDetailActivity(inventoryVoucherItemDetailActivity);
  }

  @Override
  public void inject(TransactionDetailActivity transactionDetailActivity) {
    injectTransactionDetailActivity(transactionDetailActivity);
  }

  @Override
  public void inject(InvoiceDeclarationActivity invoiceDeclarationActivity) {
    injectInvoiceDeclarationActivity(invoiceDeclarationActivity);
  }

  @Override
  public void inject(InvoiceHeaderTitleActivity invoiceHeaderTitleActivity) {
    injectInvoiceHeaderTitleActivity(invoiceHeaderTitleActivity);
  }

  @Override
  public void inject(InvoiceShareSettingsActivity invoiceShareSettingsActivity) {
    injectInvoiceShareSettingsActivity(invoiceShareSettingsActivity);
  }

  @Override
  public void inject(ItemShareSettingsActivity itemShareSettingsActivity) {
    injectItemShareSettingsActivity(itemShareSettingsActivity);
  }

  @Override
  public void inject(AppShareFragment appShareFragment) {
    injectAppShareFragment(appShareFragment);
  }

  @Override
  public void inject(AddLedgerBottomSheetFragment addLedgerBottomSheetFragment) {
    injectAddLedgerBottomSheetFragment(addLedgerBottomSheetFragment);
  }

  @Override
  public void inject(ReferralsFragment referralsFragment) {
    injectReferralsFragment(referralsFragment);
  }

  @Override
  public void inject(ReferralPagerAdapter referralPagerAdapter) {
    injectReferralPagerAdapter(referralPagerAdapter);
  }

  @Override
  public void inject(AddCompanyBottomSheetFragment addCompanyBottomSheetFragment) {
    injectAddCompanyBottomSheetFragment(addCompanyBottomSheetFragment);
  }

  @Override
  public void inject(ReferAndEarnActivity referAndEarnActivity) {
    injectReferAndEarnActivity(referAndEarnActivity);
  }

  @Override
  public void inject(NewReferAndEarnActivity newReferAndEarnActivity) {
    injectNewReferAndEarnActivity(newReferAndEarnActivity);
  }

  @Override
  public void inject(PendingSuccessReferralActivity pendingSuccessReferralActivity) {
    injectPendingSuccessReferralActivity(pendingSuccessReferralActivity);
  }

  @Override
  public void inject(RewardHistoryMainScreenActivity rewardHistoryMainScreenActivity) {
    injectRewardHistoryMainScreenActivity(rewardHistoryMainScreenActivity);
  }

  @Override
  public void inject(RewardRedeemFlowActivity rewardRedeemFlowActivity) {
    injectRewardRedeemFlowActivity(rewardRedeemFlowActivity);
  }

  @Override
  public void inject(CongratulationScreenActivity congratulationScreenActivity) {
    injectCongratulationScreenActivity(congratulationScreenActivity);
  }

  @Override
  public void inject(ListPrintSizeBottomSheetFragment listPrintSizeBottomSheetFragment) {
    injectListPrintSizeBottomSheetFragment(listPrintSizeBottomSheetFragment);
  }

  @Override
  public void inject(InvoiceShareHeaderSettingActivity invoiceShareHeaderSettingActivity) {
    injectInvoiceShareHeaderSettingActivity(invoiceShareHeaderSettingActivity);
  }

  @Override
  public void inject(InvoiceShareFooterSettingActivity invoiceShareFooterSettingActivity) {
    injectInvoiceShareFooterSettingActivity(invoiceShareFooterSettingActivity);
  }

  @Override
  public void inject(InvoiceShareBodySettingActivity invoiceShareBodySettingActivity) {
    injectInvoiceShareBodySettingActivity(invoiceShareBodySettingActivity);
  }

  @Override
  public void inject(PaymentStatusActivity paymentStatusActivity) {
    injectPaymentStatusActivity(paymentStatusActivity);
  }

  @Override
  public void inject(PunchInOutUserListActivity punchInOutUserListActivity) {
    injectPunchInOutUserListActivity(punchInOutUserListActivity);
  }

  @Override
  public void inject(LedgerCheckInOutReportActivity ledgerCheckInOutReportActivity) {
    injectLedgerCheckInOutReportActivity(ledgerCheckInOutReportActivity);
  }

  @Override
  public void inject(InvoiceAutoShareSettingActivity invoiceAutoShareSettingActivity) {
    injectInvoiceAutoShareSettingActivity(invoiceAutoShareSettingActivity);
  }

  @Override
  public void inject(InvoiceAutoShareBottomSheet invoiceAutoShareBottomSheet) {
    injectInvoiceAutoShareBottomSheet(invoiceAutoShareBottomSheet);
  }

  @Override
  public void inject(PendingOrderActivity pendingOrderActivity) {
    injectPendingOrderActivity(pendingOrderActivity);
  }

  @Override
  public void inject(PendingOrderListActivity pendingOrderListActivity) {
    injectPendingOrderListActivity(pendingOrderListActivity);
  }

  @Override
  public void inject(PendingOrderDetailActivity pendingOrderDetailActivity) {
    injectPendingOrderDetailActivity(pendingOrderDetailActivity);
  }

  @Override
  public void inject(PaymentCollectionSettingsActivity paymentCollectionSettingsActivity) {
    injectPaymentCollectionSettingsActivity(paymentCollectionSettingsActivity);
  }

  @Override
  public void inject(PendingSalesBillActivity pendingSalesBillActivity) {
    injectPendingSalesBillActivity(pendingSalesBillActivity);
  }

  @Override
  public void inject(SubscriptionCompaniesActivity subscriptionCompaniesActivity) {
    injectSubscriptionCompaniesActivity(subscriptionCompaniesActivity);
  }

  @Override
  public void inject(CheckInCheckOutBottomSheet checkInCheckOutBottomSheet) {
    injectCheckInCheckOutBottomSheet(checkInCheckOutBottomSheet);
  }

  @Override
  public void inject(SalesPersonInvoiceActivity salesPersonInvoiceActivity) {
    injectSalesPersonInvoiceActivity(salesPersonInvoiceActivity);
  }

  @Override
  public void inject(SalesPersonListActivity salesPersonListActivity) {
    injectSalesPersonListActivity(salesPersonListActivity);
  }

  @Override
  public void inject(PunchInOutUserDetailActivity punchInOutUserDetailActivity) {
    injectPunchInOutUserDetailActivity(punchInOutUserDetailActivity);
  }

  @Override
  public void inject(AutoShareHistoryActivity autoShareHistoryActivity) {
    injectAutoShareHistoryActivity(autoShareHistoryActivity);
  }

  @Override
  public void inject(SubscriptionAuditActivity subscriptionAuditActivity) {
    injectSubscriptionAuditActivity(subscriptionAuditActivity);
  }

  @Override
  public void inject(StartPaymentBottomSheetFragment startPaymentBottomSheetFragment) {
    injectStartPaymentBottomSheetFragment(startPaymentBottomSheetFragment);
  }

  @Override
  public void inject(QRCodePaymentsActivity qRCodePaymentsActivity) {
    injectQRCodePaymentsActivity(qRCodePaymentsActivity);
  }

  @Override
  public void inject(PaymentCollectionHelpActivity paymentCollectionHelpActivity) {
    injectPaymentCollectionHelpActivity(paymentCollectionHelpActivity);
  }

  @Override
  public void inject(PaymentCollectionHistoryActivity paymentCollectionHistoryActivity) {
    injectPaymentCollectionHistoryActivity(paymentCollectionHistoryActivity);
  }

  /**
   * Forwards the application object to its injector, which sets only a worker factory.
   */
  @Override
  public void inject(ElveZaApplication elveZaApplication) {
    injectElveZaApplication(elveZaApplication);
  }

  @Override
  public void inject(ShareView shareView) {
    injectShareView(shareView);
  }

  @Override
  public void inject(PhysicalStockItemDetailActivity physicalStockItemDetailActivity) {
    injectPhysicalStockItemDetailActivity(physicalStockItemDetailActivity);
  }

  @Override
  public void inject(UpdateAppSettingActionHandler updateAppSettingActionHandler) {
    injectUpdateAppSettingActionHandler(updateAppSettingActionHandler);
  }

  @Override
  public void inject(NewSFAFragment newSFAFragment) {
    injectNewSFAFragment(newSFAFragment);
  }

  @Override
  public void inject(MaterialItemDetailActivity materialItemDetailActivity) {
    injectMaterialItemDetailActivity(materialItemDetailActivity);
  }

  @Override
  public void inject(ScreenWisePermissionActivity screenWisePermissionActivity) {
    injectScreenWisePermissionActivity(screenWisePermissionActivity);
  }

  /**
   * Empty body: the dispatch sheet gets no fields from the component.
   */
  @Override
  public void inject(DispatchDetailBottomSheetFragment dispatchDetailBottomSheetFragment) {
  }

  @Override
  public void inject(UpdateContactDetailsActivity updateContactDetailsActivity) {
    injectUpdateContactDetailsActivity(updateContactDetailsActivity);
  }

  @Override
  public void inject(PartyPendingOrderActivity partyPendingOrderActivity) {
    injectPartyPendingOrderActivity(partyPendingOrderActivity);
  }

  @Override
  public void inject(OrderEntryListActivity orderEntryListActivity) {
    injectOrderEntryListActivity(orderEntryListActivity);
  }

  @Override
  public void inject(AutoReminderJobDetailActivity autoReminderJobDetailActivity) {
    injectAutoReminderJobDetailActivity(autoReminderJobDetailActivity);
  }

  @Override
  public void inject(AddRemoveLedgerActivity addRemoveLedgerActivity) {
    injectAddRemoveLedgerActivity(addRemoveLedgerActivity);
  }

  @Override
  public void inject(FrequencyReminderActivity frequencyReminderActivity) {
    injectFrequencyReminderActivity(frequencyReminderActivity);
  }

  @Override
  public void inject(ViewAddEditFrequencyActivity viewAddEditFrequencyActivity) {
    injectViewAddEditFrequencyActivity(viewAddEditFrequencyActivity);
  }

  @Override
  public void inject(ARReportsActivity aRReportsActivity) {
    injectARReportsActivity(aRReportsActivity);
  }

  @Override
  public void inject(ARSettingsFlowActivity aRSettingsFlowActivity) {
    injectARSettingsFlowActivity(aRSettingsFlowActivity);
  }

  @Override
  public void inject(FrequencyDetailActivity frequencyDetailActivity) {
    injectFrequencyDetailActivity(frequencyDetailActivity);
  }

  @Override
  public void inject(SelectManagerActivity selectManagerActivity) {
    injectSelectManagerActivity(selectManagerActivity);
  }

  @Override
  public void inject(PaymentBankActivity paymentBankActivity) {
    injectPaymentBankActivity(paymentBankActivity);
  }

  @Override
  public void inject(BankAccountSelectionFragment bankAccountSelectionFragment) {
    injectBankAccountSelectionFragment(bankAccountSelectionFragment);
  }

  @Override
  public void inject(InvoiceAutoShareStatusWidget invoiceAutoShareStatusWidget) {
    injectInvoiceAutoShareStatusWidget(invoiceAutoShareStatusWidget);
  }

  @Override
  public void inject(PaymentCollectionFragment paymentCollectionFragment) {
    injectPaymentCollectionFragment(paymentCollectionFragment);
  }

  @Override
  public void inject(NotificationSettingsBottomSheetFragment notificationSettingsBottomSheetFragment) {
    injectNotificationSettingsBottomSheetFragment(notificationSettingsBottomSheetFragment);
  }

  @Override
  public void inject(OutstandingMessageShareBottomSheet outstandingMessageShareBottomSheet) {
    injectOutstandingMessageShareBottomSheet(outstandingMessageShareBottomSheet);
  }

  @Override
  public void inject(AddBankFragment addBankFragment) {
    injectAddBankFragment(addBankFragment);
  }

  @Override
  public void inject(ShareColumnSettingBottomSheet shareColumnSettingBottomSheet) {
    injectShareColumnSettingBottomSheet(shareColumnSettingBottomSheet);
  }

  @Override
  public void inject(ShareBankDetailsBottomSheet shareBankDetailsBottomSheet) {
    injectShareBankDetailsBottomSheet(shareBankDetailsBottomSheet);
  }

  @Override
  public void inject(BankAccountInfoBottomSheet bankAccountInfoBottomSheet) {
    injectBankAccountInfoBottomSheet(bankAccountInfoBottomSheet);
  }

  @Override
  public void inject(CancelPaymentBottomSheet cancelPaymentBottomSheet) {
    injectCancelPaymentBottomSheet(cancelPaymentBottomSheet);
  }

  @Override
  public void inject(BankAccountConfirmationFragment bankAccountConfirmationFragment) {
    injectBankAccountConfirmationFragment(bankAccountConfirmationFragment);
  }

  @Override
  public void inject(BankAccountListFragment bankAccountListFragment) {
    injectBankAccountListFragment(bankAccountListFragment);
  }

  @Override
  public void inject(RewardReviewFragment rewardReviewFragment) {
    injectRewardReviewFragment(rewardReviewFragment);
  }

  @Override
  public void inject(CustomerListActivity customerListActivity) {
    injectCustomerListActivity(customerListActivity);
  }

  @Override
  public void inject(HeaderBannerFragment headerBannerFragment) {
    injectHeaderBannerFragment(headerBannerFragment);
  }

  @Override
  public void inject(CommunicationOptionsFragment communicationOptionsFragment) {
    injectCommunicationOptionsFragment(communicationOptionsFragment);
  }

  @Override
  public void inject(VerifyGstBottomSheet verifyGstBottomSheet) {
    injectVerifyGstBottomSheet(verifyGstBottomSheet);
  }

  @Override
  public void inject(EnterGstManuallyBottomSheet enterGstManuallyBottomSheet) {
    injectEnterGstManuallyBottomSheet(enterGstManuallyBottomSheet);
  }

  @Override
  public void inject(ConfirmGstBottomSheet confirmGstBottomSheet) {
    injectConfirmGstBottomSheet(confirmGstBottomSheet);
  }

  @Override
  public void inject(WalletHistoryDetailBottomSheetFragment walletHistoryDetailBottomSheetFragment) {
    injectWalletHistoryDetailBottomSheetFragment(walletHistoryDetailBottomSheetFragment);
  }

  @Override
  public void inject(AutoShareKnowMoreWidget autoShareKnowMoreWidget) {
    injectAutoShareKnowMoreWidget(autoShareKnowMoreWidget);
  }

  @Override
  public void inject(AutoShareFaqFragment autoShareFaqFragment) {
    injectAutoShareFaqFragment(autoShareFaqFragment);
  }

  @Override
  public void inject(SyncStatusBottomSheet syncStatusBottomSheet) {
    injectSyncStatusBottomSheet(syncStatusBottomSheet);
  }

  @Override
  public void inject(LedgerAutoReminderSettingBottomSheet ledgerAutoReminderSettingBottomSheet) {
    injectLedgerAutoReminderSettingBottomSheet(ledgerAutoReminderSettingBottomSheet);
  }

  @Override
  public void inject(ElveZaDataEntryFabView elveZaDataEntryFabView) {
    injectElveZaDataEntryFabView(elveZaDataEntryFabView);
  }

  /**
   * Service, then own bus.
   */
  private ItemFilterActivity injectItemFilterActivity(ItemFilterActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    ItemFilterActivity_MembersInjector.injectService(instance, provideElveZaServiceV2Provider.get());
    ItemFilterActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * Context only.
   */
  private PunchInOutBottomSheetDialogFragment injectPunchInOutBottomSheetDialogFragment(PunchInOutBottomSheetDialogFragment instance) {
    PunchInOutBottomSheetDialogFragment_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  /**
   * Base fields plus the cached service.
   */
  private UserPermissionsActivity injectUserPermissionsActivity(UserPermissionsActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    UserPermissionsActivity_MembersInjector.injectElveZaServiceV2(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  private PaymentDetailsActivity injectPaymentDetailsActivity(PaymentDetailsActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    PaymentDetailsActivity_MembersInjector.injectService(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  /**
   * Context and bus each written twice.
   */
  private CustomerItemsFragment injectCustomerItemsFragment(CustomerItemsFragment instance) {
    FragmentBase_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    CustomerItemsFragment_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    CustomerItemsFragment_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * Double context and bus, plus the cached service.
   */
  private CustomerSummaryFragment injectCustomerSummaryFragment(CustomerSummaryFragment instance) {
    FragmentBase_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    CustomerSummaryFragment_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    CustomerSummaryFragment_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    CustomerSummaryFragment_MembersInjector.injectElveZaServicev2(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  /**
   * Own context, then service.
   */
  private UserProfileActivity injectUserProfileActivity(UserProfileActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    UserProfileActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    UserProfileActivity_MembersInjector.injectElveZaServiceV2(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  private OrderDetailShareSettingActivity injectOrderDetailShareSettingActivity(OrderDetailShareSettingActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * Only the cached service.
   */
  private UpdateContactDetailsBottomSheet injectUpdateContactDetailsBottomSheet(UpdateContactDetailsBottomSheet instance) {
    UpdateContactDetailsBottomSheet_MembersInjector.injectService(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  /**
   * Only the cached service.
   */
  private WhatsAppOptInBottomSheet injectWhatsAppOptInBottomSheet(WhatsAppOptInBottomSheet instance) {
    WhatsAppOptInBottomSheet_MembersInjector.injectService(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  /**
   * Base fields plus a new custom factory.
   */
  private SMSSettingsFragment injectSMSSettingsFragment(SMSSettingsFragment instance) {
    FragmentBase_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    SMSSettingsFragment_MembersInjector.injectVmFactory(instance, getCustomViewModelFactory());
    return instance;
  }

  private SMSTemplateSelectionFragment injectSMSTemplateSelectionFragment(SMSTemplateSelectionFragment instance) {
    FragmentBase_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    SMSTemplateSelectionFragment_MembersInjector.injectVmFactory(instance, getCustomViewModelFactory());
    return instance;
  }

  /**
   * Context twice.
   */
  private ItemShareSettingsActivity injectItemShareSettingsActivity(ItemShareSettingsActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    ItemShareSettingsActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  /**
   * Service, then a second context write.
   */
  private AppShareFragment injectAppShareFragment(AppShareFragment instance) {
    FragmentBase_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    AppShareFragment_MembersInjector.injectElveZaServiceV2(instance, provideElveZaServiceV2Provider.get());
    AppShareFragment_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  private AddLedgerBottomSheetFragment injectAddLedgerBottomSheetFragment(AddLedgerBottomSheetFragment instance) {
    AddLedgerBottomSheetFragment_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  private AddCompanyBottomSheetFragment injectAddCompanyBottomSheetFragment(AddCompanyBottomSheetFragment instance) {
    AddCompanyBottomSheetFragment_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  /**
   * Base fields plus the cached service.
   */
  private NewReferAndEarnActivity injectNewReferAndEarnActivity(NewReferAndEarnActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    NewReferAndEarnActivity_MembersInjector.injectElveZaServiceV2(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  private PendingSuccessReferralActivity injectPendingSuccessReferralActivity(PendingSuccessReferralActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    PendingSuccessReferralActivity_MembersInjector.injectElveZaServiceV2(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  private RewardHistoryMainScreenActivity injectRewardHistoryMainScreenActivity(RewardHistoryMainScreenActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    RewardHistoryMainScreenActivity_MembersInjector.injectElveZaServiceV2(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  private RewardRedeemFlowActivity injectRewardRedeemFlowActivity(RewardRedeemFlowActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  private CongratulationScreenActivity injectCongratulationScreenActivity(CongratulationScreenActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  private PaymentStatusActivity injectPaymentStatusActivity(PaymentStatusActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * A new migration manager and the cached service.
   */
  private InvoiceAutoShareSettingActivity injectInvoiceAutoShareSettingActivity(InvoiceAutoShareSettingActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    InvoiceAutoShareSettingActivity_MembersInjector.injectSettingsMigrationManager(instance, getSettingsMigrationManager());
    InvoiceAutoShareSettingActivity_MembersInjector.injectService(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  /**
   * The cached service plus a new payment factory.
   */
  private PaymentCollectionSettingsActivity injectPaymentCollectionSettingsActivity(PaymentCollectionSettingsActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    PaymentCollectionSettingsActivity_MembersInjector.injectService(instance, provideElveZaServiceV2Provider.get());
    PaymentCollectionSettingsActivity_MembersInjector.injectPaymentViewModelFactory(instance, getPaymentViewModelFactory());
    return instance;
  }

  /**
   * Three writes beyond the base fields: service, a new custom factory and a new migration
   * manager.
   */
  private AutoShareHistoryActivity injectAutoShareHistoryActivity(AutoShareHistoryActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    AutoShareHistoryActivity_MembersInjector.injectService(instance, provideElveZaServiceV2Provider.get());
    AutoShareHistoryActivity_MembersInjector.injectCustomViewModelFactory(instance, getCustomViewModelFactory());
    AutoShareHistoryActivity_MembersInjector.injectSettingsMigrationManager(instance, getSettingsMigrationManager());
    return instance;
  }

  /**
   * Only a payment factory, despite the custom-factory helper name.
   */
  private StartPaymentBottomSheetFragment injectStartPaymentBottomSheetFragment(StartPaymentBottomSheetFragment instance) {
    StartPaymentBottomSheetFragment_MembersInjector.injectCustomViewModelFactory(instance, getPaymentViewModelFactory());
    return instance;
  }

  private PaymentCollectionHelpActivity injectPaymentCollectionHelpActivity(PaymentCollectionHelpActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    PaymentCollectionHelpActivity_MembersInjector.injectService(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  private PaymentCollectionHistoryActivity injectPaymentCollectionHistoryActivity(PaymentCollectionHistoryActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    PaymentCollectionHistoryActivity_MembersInjector.injectService(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  /**
   * Writes a newly constructed worker factory on each call, and nothing else. No module or
   * provider is involved, so no context or bus is set here.
   */
  private ElveZaApplication injectElveZaApplication(ElveZaApplication instance) {
    ElveZaApplication_MembersInjector.injectDelegatingWorkerFactory(instance, new ElveZaDelegatingWorkerFactory());
    return instance;
  }

  /**
   * Context, Gson from elveZaModule and a new migration manager.
   */
  private UpdateAppSettingActionHandler injectUpdateAppSettingActionHandler(UpdateAppSettingActionHandler instance) {
    UpdateAppSettingActionHandler_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    UpdateAppSettingActionHandler_MembersInjector.injectGson(instance, ElveZaModule_ProvidesGsonFactory.providesGson(elveZaModule));
    UpdateAppSettingActionHandler_MembersInjector.injectSettingsMigrationManager(instance, getSettingsMigrationManager());
    return instance;
  }

  /**
   * The reminder screens that follow each take a new custom factory.
   */
  private AddRemoveLedgerActivity injectAddRemoveLedgerActivity(AddRemoveLedgerActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    AddRemoveLedgerActivity_MembersInjector.injectFactory(instance, getCustomViewModelFactory());
    return instance;
  }

  private FrequencyReminderActivity injectFrequencyReminderActivity(FrequencyReminderActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    FrequencyReminderActivity_MembersInjector.injectFactory(instance, getCustomViewModelFactory());
    return instance;
  }

  private ViewAddEditFrequencyActivity injectViewAddEditFrequencyActivity(ViewAddEditFrequencyActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    ViewAddEditFrequencyActivity_MembersInjector.injectFactory(instance, getCustomViewModelFactory());
    return instance;
  }

  /**
   * Base fields plus a new AR settings factory.
   */
  private ARSettingsFlowActivity injectARSettingsFlowActivity(ARSettingsFlowActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    ARSettingsFlowActivity_MembersInjector.injectFactory(instance, getARSettingsFlowViewModelFactory());
    return instance;
  }

  private FrequencyDetailActivity injectFrequencyDetailActivity(FrequencyDetailActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    FrequencyDetailActivity_MembersInjector.injectFactory(instance, getCustomViewModelFactory());
    return instance;
  }

  /**
   * Service, then a second context write.
   */
  private SelectManagerActivity injectSelectManagerActivity(SelectManagerActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    SelectManagerActivity_MembersInjector.injectElveZaServiceV2(instance, provideElveZaServiceV2Provider.get());
    SelectManagerActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  private BankAccountSelectionFragment injectBankAccountSelectionFragment(BankAccountSelectionFragment instance) {
    FragmentBase_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    BankAccountSelectionFragment_MembersInjector.injectVmFactory(instance, getPaymentViewModelFactory());
    return instance;
  }

  /**
   * Two payment APIs again: one written directly, one inside the factory.
   */
  private AddBankFragment injectAddBankFragment(AddBankFragment instance) {
    FragmentBase_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    AddBankFragment_MembersInjector.injectService(instance, getPaymentServiceApi());
    AddBankFragment_MembersInjector.injectCustomViewModelFactory(instance, getPaymentViewModelFactory());
    return instance;
  }

  /**
   * Context, a migration manager and a new bank details repository.
   */
  private ShareBankDetailsBottomSheet injectShareBankDetailsBottomSheet(ShareBankDetailsBottomSheet instance) {
    ShareBankDetailsBottomSheet_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    ShareBankDetailsBottomSheet_MembersInjector.injectSettingsMigrationManager(instance, getSettingsMigrationManager());
    ShareBankDetailsBottomSheet_MembersInjector.injectBankAccountDetailsRepository(instance, getBankAccountDetailsRepository());
    return instance;
  }

  /**
   * Service first, then context.
   */
  private CancelPaymentBottomSheet injectCancelPaymentBottomSheet(CancelPaymentBottomSheet instance) {
    CancelPaymentBottomSheet_MembersInjector.injectElveZaServiceV2(instance, provideElveZaServiceV2Provider.get());
    CancelPaymentBottomSheet_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  private BankAccountConfirmationFragment injectBankAccountConfirmationFragment(BankAccountConfirmationFragment instance) {
    FragmentBase_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    BankAccountConfirmationFragment_MembersInjector.injectVmFactory(instance, getPaymentViewModelFactory());
    return instance;
  }

  private RewardReviewFragment injectRewardReviewFragment(RewardReviewFragment instance) {
    FragmentBase_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    RewardReviewFragment_MembersInjector.injectElveZaServiceV2(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  /**
   * Cached service plus a new custom factory holding that same service.
   */
  private CustomerListActivity injectCustomerListActivity(CustomerListActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    CustomerListActivity_MembersInjector.injectService(instance, provideElveZaServiceV2Provider.get());
    CustomerListActivity_MembersInjector.injectFactory(instance, getCustomViewModelFactory());
    return instance;
  }

  private CommunicationOptionsFragment injectCommunicationOptionsFragment(CommunicationOptionsFragment instance) {
    FragmentBase_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    CommunicationOptionsFragment_MembersInjector.injectVmFactory(instance, getCustomViewModelFactory());
    return instance;
  }

  private AutoShareKnowMoreWidget injectAutoShareKnowMoreWidget(AutoShareKnowMoreWidget instance) {
    FragmentBase_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    AutoShareKnowMoreWidget_MembersInjector.injectVmFactory(instance, getCustomViewModelFactory());
    return instance;
  }

  /**
   * A custom factory and a migration manager, built separately.
   */
  private AutoShareFaqFragment injectAutoShareFaqFragment(AutoShareFaqFragment instance) {
    FragmentBase_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    AutoShareFaqFragment_MembersInjector.injectVmFactory(instance, getCustomViewModelFactory());
    AutoShareFaqFragment_MembersInjector.injectSettingsMigrationManager(instance, getSettingsMigrationManager());
    return instance;
  }

  private SyncStatusBottomSheet injectSyncStatusBottomSheet(SyncStatusBottomSheet instance) {
    SyncStatusBottomSheet_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  private LedgerAutoReminderSettingBottomSheet injectLedgerAutoReminderSettingBottomSheet(LedgerAutoReminderSettingBottomSheet instance) {
    LedgerAutoReminderSettingBottomSheet_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  private ElveZaDataEntryFabView injectElveZaDataEntryFabView(ElveZaDataEntryFabView instance) {
    ElveZaDataEntryFabView_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  /**
   * Base fields plus the cached service.
   */
  private CreateJournalEntryActivity injectCreateJournalEntryActivity(CreateJournalEntryActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    CreateJournalEntryActivity_MembersInjector.injectService(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  /**
   * Service, then own bus.
   */
  private JournalEntryListActivity injectJournalEntryListActivity(JournalEntryListActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    JournalEntryListActivity_MembersInjector.injectService(instance, provideElveZaServiceV2Provider.get());
    JournalEntryListActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * Collects modules one by one and builds the component once all fourteen are present.
   */
  public static final class Builder {
    /**
     * Every slot starts null. build rejects any that is still null, so each module has to be
     * supplied, including those initialize never reads.
     */
    private AndroidModule androidModule;

    private AutoShareModule autoShareModule;

    private SvModule svModule;

    private ElveZaModule elveZaModule;

    private ARSettingsFlowModule aRSettingsFlowModule;

    private ManageContactsModule manageContactsModule;

    private WalletModule walletModule;

    private ERPLaunchModule eRPLaunchModule;

    private AppSettingsMigrationModule appSettingsMigrationModule;

    private ARReportsModule aRReportsModule;

    private DayBookModule dayBookModule;

    private PaymentModule paymentModule;

    private NotificationModule notificationModule;

    private SubscriptionDetailsModule subscriptionDetailsModule;

    /**
     * Private, so builder() on the component is the only way to get a Builder.
     */
    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException for a null module right here. Returns this so
     * setters can be chained; calling a setter again replaces the earlier module.
     */
    public Builder androidModule(AndroidModule androidModule) {
      this.androidModule = Preconditions.checkNotNull(androidModule);
      return this;
    }

    public Builder svModule(SvModule svModule) {
      this.svModule = Preconditions.checkNotNull(svModule);
      return this;
    }

    public Builder elveZaModule(ElveZaModule elveZaModule) {
      this.elveZaModule = Preconditions.checkNotNull(elveZaModule);
      return this;
    }

    public Builder appSettingsMigrationModule(
        AppSettingsMigrationModule appSettingsMigrationModule) {
      this.appSettingsMigrationModule = Preconditions.checkNotNull(appSettingsMigrationModule);
      return this;
    }

    public Builder notificationModule(NotificationModule notificationModule) {
      this.notificationModule = Preconditions.checkNotNull(notificationModule);
      return this;
    }

    public Builder autoShareModule(AutoShareModule autoShareModule) {
      this.autoShareModule = Preconditions.checkNotNull(autoShareModule);
      return this;
    }

    public Builder paymentModule(PaymentModule paymentModule) {
      this.paymentModule = Preconditions.checkNotNull(paymentModule);
      return this;
    }

    public Builder subscriptionDetailsModule(
        SubscriptionDetailsModule subscriptionDetailsModule) {
      this.subscriptionDetailsModule = Preconditions.checkNotNull(subscriptionDetailsModule);
      return this;
    }

    public Builder manageContactsModule(ManageContactsModule manageContactsModule) {
      this.manageContactsModule = Preconditions.checkNotNull(manageContactsModule);
      return this;
    }

    public Builder aRSettingsFlowModule(ARSettingsFlowModule aRSettingsFlowModule) {
      this.aRSettingsFlowModule = Preconditions.checkNotNull(aRSettingsFlowModule);
      return this;
    }

    public Builder walletModule(WalletModule walletModule) {
      this.walletModule = Preconditions.checkNotNull(walletModule);
      return this;
    }

    public Builder aRReportsModule(ARReportsModule aRReportsModule) {
      this.aRReportsModule = Preconditions.checkNotNull(aRReportsModule);
      return this;
    }

    public Builder dayBookModule(DayBookModule dayBookModule) {
      this.dayBookModule = Preconditions.checkNotNull(dayBookModule);
      return this;
    }

    public Builder eRPLaunchModule(ERPLaunchModule eRPLaunchModule) {
      this.eRPLaunchModule = Preconditions.checkNotNull(eRPLaunchModule);
      return this;
    }

    /**
     * Checks the modules in a fixed order, and checkBuilderRequirement throws
     * IllegalStateException naming the first one missing. With walletModule and dayBookModule both
     * unset, for example, the message names WalletModule, and DayBookModule is reported only on a
     * later attempt.
     */
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(androidModule, AndroidModule.class);
      Preconditions.checkBuilderRequirement(svModule, SvModule.class);
      Preconditions.checkBuilderRequirement(elveZaModule, ElveZaModule.class);
      Preconditions.checkBuilderRequirement(appSettingsMigrationModule, AppSettingsMigrationModule.class);
      Preconditions.checkBuilderRequirement(notificationModule, NotificationModule.class);
      Preconditions.checkBuilderRequirement(autoShareModule, AutoShareModule.class);
      Preconditions.checkBuilderRequirement(paymentModule, PaymentModule.class);
      Preconditions.checkBuilderRequirement(subscriptionDetailsModule, SubscriptionDetailsModule.class);
      Preconditions.checkBuilderRequirement(manageContactsModule, ManageContactsModule.class);
      Preconditions.checkBuilderRequirement(aRSettingsFlowModule, ARSettingsFlowModule.class);
      Preconditions.checkBuilderRequirement(walletModule, WalletModule.class);
      Preconditions.checkBuilderRequirement(aRReportsModule, ARReportsModule.class);
      Preconditions.checkBuilderRequirement(dayBookModule, DayBookModule.class);
      Preconditions.checkBuilderRequirement(eRPLaunchModule, ERPLaunchModule.class);
      // Passes the modules in the constructor's parameter order, which differs from both the
      // setter order and the field order.
      return new DaggerApplicationComponent(androidModule, svModule, elveZaModule, appSettingsMigrationModule, notificationModule, autoShareModule, paymentModule, subscriptionDetailsModule, manageContactsModule, aRSettingsFlowModule, walletModule, aRReportsModule, dayBookModule, eRPLaunchModule);
    }
  }
}
