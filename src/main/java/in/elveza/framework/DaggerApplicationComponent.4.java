package in.elveza.framework;
import com.norritro.androidcore.module.AndroidModule;
import com.norritro.androidcore.module.AndroidModule_ProvideAppContextFactory;
import com.squareup.otto.Bus;
import in.elveza.activity.CompanyLogoNSignatureImageUploadActivity;
import in.elveza.activity.CompanyLogoNSignatureImageUploadActivity_MembersInjector;
import in.elveza.activity.CustomerItemInvoicesActivity;
import in.elveza.activity.CustomerItemInvoicesActivity_MembersInjector;
import in.elveza.activity.CustomerSalesPurchaseActivity;
import in.elveza.activity.CustomerSalesPurchaseActivity_MembersInjector;
import in.elveza.activity.CustomerTransactionsActivity;
import in.elveza.activity.CustomerTransactionsActivity_MembersInjector;
import in.elveza.activity.DataEntrySettingActivity;
import in.elveza.activity.DataEntrySettingActivity_MembersInjector;
import in.elveza.activity.DefaultScreenSettingsBottomSheetFragment;
import in.elveza.activity.DefaultScreenSettingsBottomSheetFragment_MembersInjector;
import in.elveza.activity.DefaultTimeSettingsActivity;
import in.elveza.activity.DeviceListActivity;
import in.elveza.activity.DeviceListActivity_MembersInjector;
import in.elveza.activity.EwayDetailActivity;
import in.elveza.activity.ExpenseByGroupActivity;
import in.elveza.activity.ExpenseByGroupActivity_MembersInjector;
import in.elveza.activity.ExpenseDetailActivity;
import in.elveza.activity.ExpenseDetailActivity_MembersInjector;
import in.elveza.activity.ExpensesActivity;
import in.elveza.activity.ExpensesActivity_MembersInjector;
import in.elveza.activity.ForgotPasswordActivity;
import in.elveza.activity.ForgotPasswordActivity_MembersInjector;
import in.elveza.activity.HsnDetailActivity;
import in.elveza.activity.HsnDetailActivity_MembersInjector;
import in.elveza.activity.ImageCropActivity;
import in.elveza.activity.InvoiceActivity;
import in.elveza.activity.InvoiceActivity_MembersInjector;
import in.elveza.activity.ItemEntryListActivity;
import in.elveza.activity.ItemGodownBatchListActivity;
import in.elveza.activity.ItemGodownBatchListActivity_MembersInjector;
import in.elveza.activity.ItemLastSaleActivity;
import in.elveza.activity.ItemLedgerReportActivity;
import in.elveza.activity.ItemPriceListActivity;
import in.elveza.activity.ItemPriceListActivity_MembersInjector;
import in.elveza.activity.ItemSummaryActivity;
import in.elveza.activity.ItemSummaryActivity_MembersInjector;
import in.elveza.activity.JournalDetailActivity;
import in.elveza.activity.LedgerEntryListActivity;
import in.elveza.activity.LedgerEntryListActivity_MembersInjector;
import in.elveza.adapter.ItemFilterPagerAdapter;
import in.elveza.adapter.ItemFilterPagerAdapter_MembersInjector;
import in.elveza.customer_last_sale.CustomerLastSaleActivity;
import in.elveza.customer_last_sale.CustomerLastSaleActivity_MembersInjector;
import in.elveza.daybook.ui.DayBookActivity;
import in.elveza.daybook.ui.DayBookActivity_MembersInjector;
import in.elveza.fragment.DataEntryDefaultItemRateBottomSheet;
import in.elveza.fragment.DataEntryDefaultItemRateBottomSheet_MembersInjector;
import in.elveza.fragment.DataEntryEmailConfigurationBottomSheetFragment;
import in.elveza.fragment.DataEntryEmailConfigurationBottomSheetFragment_MembersInjector;
import in.elveza.fragment.FinancialYearSettingsBottomSheetFragment;
import in.elveza.fragment.FinancialYearSettingsBottomSheetFragment_MembersInjector;
import in.elveza.fragment.autoshare.presenter.InvoiceItemDetailActivity;
import in.elveza.fragment.autoshare.presenter.InvoiceItemDetailActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.wallet.presentation.WalletHistoryActivity;
import in.elveza.wallet.presentation.WalletHistoryActivity_MembersInjector;
import in.elveza.wallet.presentation.WalletPurchaseHistoryActivity;
import in.elveza.wallet.presentation.WalletPurchaseHistoryActivity_MembersInjector;
import in.elveza.wallet.presentation.WalletPurchaseHistoryDetailBottomSheetFragment;
import in.elveza.wallet.presentation.WalletPurchaseHistoryDetailBottomSheetFragment_MembersInjector;
import in.elveza.wallet.presentation.WalletWebViewActivity;
import in.elveza.wallet.presentation.WalletWebViewActivity_MembersInjector;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Read on every injection that needs a Context; the app context is asked of this module each
   * time rather than held in a field, so whatever the module returns at that moment is what the
   * screen gets.
   */
  private final AndroidModule androidModule;

  /**
   * Must be assigned before any inject method runs; a null provider here would throw
   * NullPointerException on the first screen injected. Each get() call follows the javax.inject
   * Provider contract, so whether screens share one Bus depends on how this binding is scoped.
   */
  private Provider<Bus> provideOttoBusProvider;

  /**
   * Same rule as the Bus provider: assigned before first use, and get() is called once per
   * injection point rather than once per screen.
   */
  private Provider<ElveZaServicev2> provideElveZaServiceV2Provider;

  /**
   * Base members go in first and the screen's own member after; every activity method below keeps
   * that order, so anything the subclass injector sets lands on top of the base values.
   */
  private DeviceListActivity injectDeviceListActivity(DeviceListActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    DeviceListActivity_MembersInjector.injectElveZaServiceV2(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  /**
   * The factory comes from getWalletViewModuleFactory() on each injection, so no factory is kept
   * on this component between screens.
   */
  private WalletHistoryActivity injectWalletHistoryActivity(WalletHistoryActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    WalletHistoryActivity_MembersInjector.injectFactory(instance, getWalletViewModuleFactory());
    return instance;
  }

  private WalletWebViewActivity injectWalletWebViewActivity(WalletWebViewActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    WalletWebViewActivity_MembersInjector.injectService(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  /**
   * This screen takes both the service and the wallet factory, each requested separately from its
   * source.
   */
  private WalletPurchaseHistoryActivity injectWalletPurchaseHistoryActivity(WalletPurchaseHistoryActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    WalletPurchaseHistoryActivity_MembersInjector.injectService(instance, provideElveZaServiceV2Provider.get());
    WalletPurchaseHistoryActivity_MembersInjector.injectFactory(instance, getWalletViewModuleFactory());
    return instance;
  }

  /**
   * A fragment is not a BaseActivity, so it gets no base Context or Bus; only its own factory is
   * set. A view that needs a Context here must reach it through its host.
   */
  private WalletPurchaseHistoryDetailBottomSheetFragment injectWalletPurchaseHistoryDetailBottomSheetFragment(
      WalletPurchaseHistoryDetailBottomSheetFragment instance) {
    WalletPurchaseHistoryDetailBottomSheetFragment_MembersInjector.injectFactory(instance, getWalletViewModuleFactory());
    return instance;
  }

  /**
   * The base injector and this class's injector each take their own Context and Bus, and each
   * value is fetched with its own call. Whether the two Bus references end up identical depends on
   * the provider's scope.
   */
  private CustomerItemInvoicesActivity injectCustomerItemInvoicesActivity(
      CustomerItemInvoicesActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    // Runs after the base injection, so if both injectors write the same field, this value is the
    // one that stays.
    CustomerItemInvoicesActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    CustomerItemInvoicesActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * Uses getCustomViewModelFactory(), not the wallet or day book factory, so moving this screen to
   * another factory means editing this line.
   */
  private CustomerLastSaleActivity injectCustomerLastSaleActivity(CustomerLastSaleActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    CustomerLastSaleActivity_MembersInjector.injectFactory(instance, getCustomViewModelFactory());
    return instance;
  }

  private CustomerSalesPurchaseActivity injectCustomerSalesPurchaseActivity(
      CustomerSalesPurchaseActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    CustomerSalesPurchaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    CustomerSalesPurchaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * The service is injected before this class's own Bus, and both follow the base Context and Bus.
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
   * Bottom sheets receive only their own members: a Context and the service, with no Bus, so they
   * cannot post or subscribe through the component's Bus unless they obtain it elsewhere.
   */
  private DataEntryEmailConfigurationBottomSheetFragment injectDataEntryEmailConfigurationBottomSheetFragment(
      DataEntryEmailConfigurationBottomSheetFragment instance) {
    DataEntryEmailConfigurationBottomSheetFragment_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    DataEntryEmailConfigurationBottomSheetFragment_MembersInjector.injectElveZaServiceV2(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  private DataEntryDefaultItemRateBottomSheet injectDataEntryDefaultItemRateBottomSheet(
      DataEntryDefaultItemRateBottomSheet instance) {
    DataEntryDefaultItemRateBottomSheet_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    DataEntryDefaultItemRateBottomSheet_MembersInjector.injectElveZaServiceV2(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  private DataEntrySettingActivity injectDataEntrySettingActivity(DataEntrySettingActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    DataEntrySettingActivity_MembersInjector.injectElveZaServiceV2(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  /**
   * The base Bus and the screen's own Bus each come from a separate get() call, followed by the
   * day book factory.
   */
  private DayBookActivity injectDayBookActivity(DayBookActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    DayBookActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    DayBookActivity_MembersInjector.injectFactory(instance, getDayBookViewModelFactory());
    return instance;
  }

  /**
   * Only a Context is set; this sheet receives no service and no Bus from the component.
   */
  private DefaultScreenSettingsBottomSheetFragment injectDefaultScreenSettingsBottomSheetFragment(
      DefaultScreenSettingsBottomSheetFragment instance) {
    DefaultScreenSettingsBottomSheetFragment_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  /**
   * Screens like this one take only the base Context and Bus; they declare no members of their own
   * for the component to fill.
   */
  private DefaultTimeSettingsActivity injectDefaultTimeSettingsActivity(
      DefaultTimeSettingsActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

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

  private FinancialYearSettingsBottomSheetFragment injectFinancialYearSettingsBottomSheetFragment(
      FinancialYearSettingsBottomSheetFragment instance) {
    FinancialYearSettingsBottomSheetFragment_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  /**
   * Here the screen's own Context is set after its service, the reverse of the order in some other
   * methods. The service does not depend on the Context here, so the order between these two lines
   * has no effect.
   */
  private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    ForgotPasswordActivity_MembersInjector.injectElveZaServiceV2(instance, provideElveZaServiceV2Provider.get());
    ForgotPasswordActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  private HsnDetailActivity injectHsnDetailActivity(HsnDetailActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    HsnDetailActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  private ItemEntryListActivity injectItemEntryListActivity(ItemEntryListActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * The adapter receives only a Context; it has no Bus and no service.
   */
  private ItemFilterPagerAdapter injectItemFilterPagerAdapter(ItemFilterPagerAdapter instance) {
    ItemFilterPagerAdapter_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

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
   * This screen pulls two extra collaborators through getInvoiceAutoShareFeatureRepository() and
   * getSettingsMigrationManager(), each built or fetched at injection time, after the service.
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

  private CompanyLogoNSignatureImageUploadActivity injectCompanyLogoNSignatureImageUploadActivity(
      CompanyLogoNSignatureImageUploadActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    CompanyLogoNSignatureImageUploadActivity_MembersInjector.injectElveZaServiceV2(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  private ItemPriceListActivity injectItemPriceListActivity(ItemPriceListActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    ItemPriceListActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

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

  private JournalDetailActivity injectJournalDetailActivity(JournalDetailActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * The service is set before this class's own Bus; both come after the base injection, which
   * keeps the base-then-subclass order used throughout.
   */
  private LedgerEntryListActivity injectLedgerEntryListActivity(LedgerEntryListActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    LedgerEntryListActivity_MembersInjector.injectService(instance, provideElveZaServiceV2Provider.get());
    LedgerEntryListActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }
}
