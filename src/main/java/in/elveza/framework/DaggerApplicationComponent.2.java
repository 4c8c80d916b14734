package in.elveza.framework;

import android.app.AlarmManager;
import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.norritro.androidcore.module.AndroidModule;
import com.norritro.androidcore.module.AndroidModule_ProvideAlarmManagerFactory;
import com.norritro.androidcore.module.AndroidModule_ProvideAppContextFactory;
import com.norritro.androidcore.module.SvModule;
import com.norritro.androidcore.module.SvModule_ProvideObjectMapperFactory;
import com.norritro.androidcore.module.SvModule_ProvideOttoBusFactory;
import com.squareup.otto.Bus;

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
import in.elveza.activity.HsnDetailActivity;
import in.elveza.activity.ImageCropActivity;
import in.elveza.activity.IncomeByGroupActivity;
import in.elveza.activity.IncomeDetailActivity;
import in.elveza.activity.IntroSplashScreen;
import in.elveza.activity.InventoryGroupCategoryActivity;
import in.elveza.activity.InventoryVoucherListActivity;
import in.elveza.activity.InvoiceActivity;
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
import in.elveza.addbank.di.PaymentModule;
import in.elveza.analytics.VlogUtil;
import in.elveza.ar_reports.di.ARReportsModule;
import in.elveza.ar_settings_flow.di.ARSettingsFlowModule;
import in.elveza.common.repositories.BankAccountDetailsRepository;
import in.elveza.customer_last_sale.CustomerLastSaleActivity;
import in.elveza.daybook.di.DayBookModule;
import in.elveza.daybook.ui.DayBookActivity;
import in.elveza.erp_launch.di.ERPLaunchModule;
import in.elveza.fragment.DataEntryDefaultItemRateBottomSheet;
import in.elveza.fragment.DataEntryEmailConfigurationBottomSheetFragment;
import in.elveza.fragment.DefaultCurrencySettingsBottomSheetFragment;
import in.elveza.fragment.FinancialYearSettingsBottomSheetFragment;
import in.elveza.fragment.autoshare.data.FaqLocalDataSource;
import in.elveza.fragment.autoshare.di.AutoShareModule;
import in.elveza.fragment.autoshare.di.AutoShareModule_ProvidesFaqLocalDataSourceFactory;
import in.elveza.fragment.autoshare.presenter.InvoiceItemDetailActivity;
import in.elveza.fragment.customisecommunications.data.communicationoption.CommunicationOptionsDataSource;
import in.elveza.fragment.customisecommunications.data.company.LocalCompanyDataSource;
import in.elveza.fragment.customisecommunications.data.company.RemoteCompanyDataSource;
import in.elveza.fragment.customisecommunications.data.user.UserDataSource;
import in.elveza.fragment.templateselectionpage.data.SMSTemplateDataSource;
import in.elveza.fragment.templateselectionpage.data.SMSTemplateLocalDataSource;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.ledger_contacts.di.ManageContactsModule;
import in.elveza.notification.di.NotificationModule;
import in.elveza.settingsmigration.di.AppSettingsMigrationModule;
import in.elveza.subscriptionsheet.di.SubscriptionDetailsModule;
import in.elveza.subscriptionsheet.di.SubscriptionDetailsModule_ProvideSubscriptionDetailsVMFactoryFactory;
import in.elveza.subscriptionsheet.di.SubscriptionDetailsViewModelFactory;
import in.elveza.wallet.di.WalletModule;
import in.elveza.wallet.presentation.WalletHistoryActivity;
import in.elveza.wallet.presentation.WalletPurchaseHistoryActivity;
import in.elveza.wallet.presentation.WalletPurchaseHistoryDetailBottomSheetFragment;
import in.elveza.wallet.presentation.WalletWebViewActivity;

import javax.inject.Provider;

/**
 * Component holding the app-wide object graph. Each inject overload hands the target to a matching
 * injectX method, so adding an injectable type means adding both the interface method and its
 * injectX counterpart.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Kept as a field because getBankAccountDetailsRepository reads it on every call, long after
   * initialize has finished.
   */
  private final AndroidModule androidModule;

  /**
   * Kept for getSubscriptionDetailsViewModelFactory, which builds a new factory from this module
   * on each call.
   */
  private final SubscriptionDetailsModule subscriptionDetailsModule;

  /**
   * None of the provider fields are final, because they are assigned in initialize. Each one is
   * null until initialize runs, so nothing may call inject before that.
   */
  private Provider<Bus> provideOttoBusProvider;

  private Provider<VlogUtil> providesVlogUtilProvider;

  private Provider<CommunicationOptionsDataSource> providesCommunicationOptionsDataSourceProvider;

  private Provider<LocalCompanyDataSource> providesCompanyDataSourceProvider;

  private Provider<ElveZaServicev2> provideElveZaServiceV2Provider;

  private Provider<RemoteCompanyDataSource> providesNetworkCompanyDataSourceProvider;

  private Provider<UserDataSource> providesUserDataSourceProvider;

  private Provider<SMSTemplateDataSource> providesSMSTemplateDataSourceProvider;

  private Provider<SMSTemplateLocalDataSource> providesSMSTemplateLocalDataSourceProvider;

  private Provider<FaqLocalDataSource> providesFaqLocalDataSourceProvider;

  private Provider<ObjectMapper> provideObjectMapperProvider;

  private Provider<Context> provideAppContextProvider;

  private Provider<AlarmManager> provideAlarmManagerProvider;

  /**
   * Nothing is cached here. Every call produces a new factory around a newly fetched subscription
   * details repository.
   */
  private SubscriptionDetailsViewModelFactory getSubscriptionDetailsViewModelFactory() {
    return SubscriptionDetailsModule_ProvideSubscriptionDetailsVMFactoryFactory.provideSubscriptionDetailsVMFactory(
        subscriptionDetailsModule, getSubscriptionDetailsRepository());
  }

  /**
   * Returns a new repository on each call, so callers do not share state through it. It reads
   * androidModule directly rather than provideAppContextProvider, so it does not depend on the
   * provider fields.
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
    // DoubleCheck.provider creates the instance lazily on the first get() and returns that same
    // instance on every later get(), even across threads. It acts as a singleton for the lifetime
    // of this component, so every injected Bus is the same event bus.
    this.provideOttoBusProvider = DoubleCheck.provider(SvModule_ProvideOttoBusFactory.create(svModuleParam));
    this.providesVlogUtilProvider = DoubleCheck.provider(
        ElveZaModule_ProvidesVlogUtilFactory.create(elveZaModuleParam));
    this.providesCommunicationOptionsDataSourceProvider = DoubleCheck.provider(
        ElveZaModule_ProvidesCommunicationOptionsDataSourceFactory.create(
            elveZaModuleParam));
    this.providesCompanyDataSourceProvider = DoubleCheck.provider(
        ElveZaModule_ProvidesCompanyDataSourceFactory.create(elveZaModuleParam));
    // Must be assigned before the network company and SMS template data sources, which capture
    // this provider. Because it is wrapped in DoubleCheck, both of them share one service
    // instance.
    this.provideElveZaServiceV2Provider = DoubleCheck.provider(
        ElveZaModule_ProvideElveZaServiceV2Factory.create(elveZaModuleParam));
    // Captures provideElveZaServiceV2Provider as it stands at this moment. Moving this
    // assignment above that one would hand the factory a null provider.
    this.providesNetworkCompanyDataSourceProvider = DoubleCheck.provider(
        ElveZaModule_ProvidesNetworkCompanyDataSourceFactory.create(elveZaModuleParam,
            provideElveZaServiceV2Provider));
    this.providesUserDataSourceProvider = DoubleCheck.provider(
        ElveZaModule_ProvidesUserDataSourceFactory.create(elveZaModuleParam));
    // Captures the same shared service provider as the network company data source, so it depends
    // on the same ordering.
    this.providesSMSTemplateDataSourceProvider = DoubleCheck.provider(
        ElveZaModule_ProvidesSMSTemplateDataSourceFactory.create(elveZaModuleParam,
            provideElveZaServiceV2Provider));
    this.providesSMSTemplateLocalDataSourceProvider = DoubleCheck.provider(
        ElveZaModule_ProvidesSMSTemplateLocalDataSourceFactory.create(elveZaModuleParam));
    this.providesFaqLocalDataSourceProvider = DoubleCheck.provider(
        AutoShareModule_ProvidesFaqLocalDataSourceFactory.create(autoShareModuleParam));
    // A single ObjectMapper is shared by everything injected from this component. Configuration
    // applied to it in one place is therefore seen everywhere.
    this.provideObjectMapperProvider = DoubleCheck.provider(
        SvModule_ProvideObjectMapperFactory.create(svModuleParam));
    // The app context provider is not scoped; only the alarm manager built from it is.
    this.provideAppContextProvider =
        AndroidModule_ProvideAppContextFactory.create(androidModuleParam);
    // Must follow the app context assignment above, because it captures that provider. The context
    // is read once, on the first get(), and the alarm manager built from it is then reused.
    this.provideAlarmManagerProvider = DoubleCheck.provider(
        AndroidModule_ProvideAlarmManagerFactory.create(androidModuleParam,
            provideAppContextProvider));
  }

  @Override
  public void inject(IntroSplashScreen introSplashScreen) {
    injectIntroSplashScreen(introSplashScreen);
  }

  @Override
  public void inject(AboutPartnerActivity aboutPartnerActivity) {
    injectAboutPartnerActivity(aboutPartnerActivity);
  }

  /**
   * Overloads are picked by the argument's compile-time type. A subclass instance passed through a
   * BaseActivity-typed reference lands here, not in the subclass's own overload.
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

  /**
   * Overloads are chosen by compile-time type, so a MainActivity held in a reference of a
   * supertype that has its own overload will resolve to that overload instead of this one.
   */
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
}
