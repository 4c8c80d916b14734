package in.elveza.framework;
import com.norritro.androidcore.module.AndroidModule;
import com.norritro.androidcore.module.AndroidModule_ProvideAppContextFactory;
import com.squareup.otto.Bus;
import in.elveza.activity.IncomeByGroupActivity;
import in.elveza.activity.IncomeByGroupActivity_MembersInjector;
import in.elveza.activity.IncomeDetailActivity;
import in.elveza.activity.IncomeDetailActivity_MembersInjector;
import in.elveza.activity.InventoryGroupCategoryActivity;
import in.elveza.activity.InventoryGroupCategoryActivity_MembersInjector;
import in.elveza.activity.InventoryVoucherDetailActivity;
import in.elveza.activity.InventoryVoucherDetailActivity_MembersInjector;
import in.elveza.activity.InventoryVoucherItemDetailActivity;
import in.elveza.activity.InventoryVoucherListActivity;
import in.elveza.activity.InventoryVoucherListActivity_MembersInjector;
import in.elveza.activity.InvoiceDeclarationActivity;
import in.elveza.activity.InvoiceDeclarationActivity_MembersInjector;
import in.elveza.activity.InvoiceEntryListActivity;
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
import in.elveza.activity.LedgerReportActivity;
import in.elveza.activity.LedgerReportActivity_MembersInjector;
import in.elveza.activity.LedgerReportShareSettingsActivity;
import in.elveza.activity.MainActivity;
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
import in.elveza.analytics.VlogUtil;
import in.elveza.fragment.ListPrintSizeBottomSheetFragment;
import in.elveza.fragment.ListPrintSizeBottomSheetFragment_MembersInjector;
import in.elveza.fragment.OutstandingMessageShareBottomSheet;
import in.elveza.fragment.OutstandingMessageShareBottomSheet_MembersInjector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.outstanding.OutstandingActivity;
import in.elveza.outstanding.OutstandingActivity_MembersInjector;
import in.elveza.settingsmigration.di.AppSettingsMigrationModule;
import in.elveza.settingsmigration.di.AppSettingsMigrationModule_ProvideUserRoleRepositoryFactory;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * The modules are final, so they stay fixed for the life of the component. Every injection
   * reaches them again through their static factory calls.
   */
  private final ElveZaModule elveZaModule;

  private final AppSettingsMigrationModule appSettingsMigrationModule;

  private final AndroidModule androidModule;

  /**
   * The provider fields are not final and must be assigned before any inject method runs. Calling
   * get() on a null provider throws NullPointerException at the first screen injected.
   */
  private Provider<Bus> provideOttoBusProvider;

  private Provider<ElveZaServicev2> provideElveZaServiceV2Provider;

  private Provider<VlogUtil> providesVlogUtilProvider;

  /**
   * Base-class fields (context, bus) are set before the subclass's own fields, so the BaseActivity
   * part is already usable when the subclass injector runs. Keep that order when adding fields.
   * The bus is fetched once for each declaring class. Each get() goes back to the provider, so
   * whether both fields hold the same Bus depends on the binding behind provideOttoBusProvider,
   * not on this method.
   */
  private InvoiceEntryListActivity injectInvoiceEntryListActivity(InvoiceEntryListActivity instance) {
    // The app context is requested from the module on every call, not cached in a field.
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    InvoiceEntryListActivity_MembersInjector.injectService(instance, provideElveZaServiceV2Provider.get());
    InvoiceEntryListActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * Context is set twice, on the base field and on this class's own field. Both values come from
   * the same module factory, so changing that binding changes both.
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

  private InventoryVoucherDetailActivity injectInventoryVoucherDetailActivity(InventoryVoucherDetailActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    InventoryVoucherDetailActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * Only the base-class fields are injected here, because this screen has no injector of its own
   * for extra members.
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

  private InvoiceDeclarationActivity injectInvoiceDeclarationActivity(InvoiceDeclarationActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    // getSettingsMigrationManager() is called once per injection, so each screen receives whatever
    // that method returns at that moment.
    InvoiceDeclarationActivity_MembersInjector.injectSettingsMigrationManager(instance, getSettingsMigrationManager());
    // The user role repository comes straight from the module factory on each injection, with no
    // provider field in between.
    InvoiceDeclarationActivity_MembersInjector.injectUserRoleRepository(instance, AppSettingsMigrationModule_ProvideUserRoleRepositoryFactory.provideUserRoleRepository(appSettingsMigrationModule));
    return instance;
  }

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

  private PunchInOutUserDetailActivity injectPunchInOutUserDetailActivity(PunchInOutUserDetailActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    PunchInOutUserDetailActivity_MembersInjector.injectElveZaService(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  private PurchaseActivity injectPurchaseActivity(PurchaseActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    PurchaseActivity_MembersInjector.injectElveZaServiceV2(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  private MaterialItemDetailActivity injectMaterialItemDetailActivity(MaterialItemDetailActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  private LedgerCheckInOutReportActivity injectLedgerCheckInOutReportActivity(LedgerCheckInOutReportActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    LedgerCheckInOutReportActivity_MembersInjector.injectElveZaService(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  /**
   * Fragments do not go through BaseActivity_MembersInjector, so no base context or bus is set
   * here. Only the fragment's own context field is filled.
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

  private OrderEntryListActivity injectOrderEntryListActivity(OrderEntryListActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    // The service is injected before the subclass bus. If either get() throws, the fields after it
    // stay unset.
    OrderEntryListActivity_MembersInjector.injectService(instance, provideElveZaServiceV2Provider.get());
    OrderEntryListActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  private OrderItemDetailActivity injectOrderItemDetailActivity(OrderItemDetailActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  private OutstandingActivity injectOutstandingActivity(OutstandingActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    OutstandingActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * As with the other bottom sheet, only the fragment's own context is injected. There is no bus
   * or service.
   */
  private OutstandingMessageShareBottomSheet injectOutstandingMessageShareBottomSheet(OutstandingMessageShareBottomSheet instance) {
    OutstandingMessageShareBottomSheet_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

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

  private OtpVerificationActivity injectOtpVerificationActivity(OtpVerificationActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    OtpVerificationActivity_MembersInjector.injectService(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  /**
   * MainActivity takes the widest set of dependencies. Each getter and provider must succeed when
   * this runs. A throw from any of them stops the method, leaving the earlier fields assigned and
   * the later ones unset.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    MainActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    MainActivity_MembersInjector.injectAlarmService(instance, ElveZaModule_ProvideAlarmServiceFactory.provideAlarmService(elveZaModule));
    MainActivity_MembersInjector.injectElveZaServiceV2(instance, provideElveZaServiceV2Provider.get());
    MainActivity_MembersInjector.injectSettingsMigrationManager(instance, getSettingsMigrationManager());
    // The payment, wallet and custom view-model factories each come from a separate getter, called
    // once for this injection.
    MainActivity_MembersInjector.injectPaymentViewModelFactory(instance, getPaymentViewModelFactory());
    MainActivity_MembersInjector.injectWalletViewModuleFactory(instance, getWalletViewModuleFactory());
    MainActivity_MembersInjector.injectFactory(instance, getCustomViewModelFactory());
    // providesVlogUtilProvider must also be assigned before MainActivity is injected. No other
    // screen here reads it.
    MainActivity_MembersInjector.injectVLogUtil(instance, providesVlogUtilProvider.get());
    return instance;
  }

  private LedgerReportActivity injectLedgerReportActivity(LedgerReportActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    // This screen gets the migration manager but not the user role repository, unlike the invoice
    // setting screens that take both.
    LedgerReportActivity_MembersInjector.injectSettingsMigrationManager(instance, getSettingsMigrationManager());
    return instance;
  }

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

  private InvoiceHeaderTitleActivity injectInvoiceHeaderTitleActivity(InvoiceHeaderTitleActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    InvoiceHeaderTitleActivity_MembersInjector.injectSettingsMigrationManager(instance, getSettingsMigrationManager());
    InvoiceHeaderTitleActivity_MembersInjector.injectUserRoleRepository(instance, AppSettingsMigrationModule_ProvideUserRoleRepositoryFactory.provideUserRoleRepository(appSettingsMigrationModule));
    return instance;
  }

  private InvoiceShareBodySettingActivity injectInvoiceShareBodySettingActivity(InvoiceShareBodySettingActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    InvoiceShareBodySettingActivity_MembersInjector.injectSettingsMigrationManager(instance, getSettingsMigrationManager());
    InvoiceShareBodySettingActivity_MembersInjector.injectUserRoleRepository(instance, AppSettingsMigrationModule_ProvideUserRoleRepositoryFactory.provideUserRoleRepository(appSettingsMigrationModule));
    return instance;
  }

  private InvoiceShareFooterSettingActivity injectInvoiceShareFooterSettingActivity(InvoiceShareFooterSettingActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    // The footer and header setting screens take only the migration manager. The body setting
    // screen also receives the user role repository.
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
}
