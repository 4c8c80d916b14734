package in.elveza.framework;

import android.app.AlarmManager;
import com.norritro.androidcore.module.AndroidModule;
import com.norritro.androidcore.module.AndroidModule_ProvideAppContextFactory;
import com.squareup.otto.Bus;
import in.elveza.activity.AddFollowUpActivity;
import in.elveza.activity.AddFollowUpActivity_MembersInjector;
import in.elveza.activity.BalanceSheetActivity;
import in.elveza.activity.BalanceSheetByGroupActivity;
import in.elveza.activity.EntryListActivity;
import in.elveza.activity.FollowUpListActivity;
import in.elveza.activity.FollowUpListActivity_MembersInjector;
import in.elveza.activity.ItemPendingOrderActivity;
import in.elveza.activity.ItemPendingOrderActivity_MembersInjector;
import in.elveza.activity.LedgerSettingActivity;
import in.elveza.activity.LedgerSettingActivity_MembersInjector;
import in.elveza.activity.OrdersSettingActivity;
import in.elveza.activity.OrdersSettingActivity_MembersInjector;
import in.elveza.activity.VouchersSettingActivity;
import in.elveza.activity.VouchersSettingActivity_MembersInjector;
import in.elveza.async.CalculateInvoicesPaymentStatus;
import in.elveza.async.CalculateInvoicesPaymentStatus_MembersInjector;
import in.elveza.async.CalculateOutstandingAsync;
import in.elveza.async.CalculateOutstandingAsync_MembersInjector;
import in.elveza.async.CleanUpDuplicateData;
import in.elveza.async.CleanUpDuplicateData_MembersInjector;
import in.elveza.async.CustomerLastSaleCalculation;
import in.elveza.async.CustomerLastSaleCalculation_MembersInjector;
import in.elveza.async.DayBookDownloadAsync;
import in.elveza.async.DayBookDownloadAsync_MembersInjector;
import in.elveza.async.OrderPendingCalculation;
import in.elveza.async.OrderPendingCalculation_MembersInjector;
import in.elveza.core.AutoReminderWorker;
import in.elveza.core.AutoReminderWorker_MembersInjector;
import in.elveza.core.DataManager;
import in.elveza.core.DataManager_MembersInjector;
import in.elveza.dao.OutstandingDao;
import in.elveza.dao.OutstandingDao_MembersInjector;
import in.elveza.fragment.GstValidationBottomSheetFragment;
import in.elveza.fragment.GstValidationBottomSheetFragment_MembersInjector;
import in.elveza.fragment.autoshare.di.AutoShareModule;
import in.elveza.fragment.autoshare.di.AutoShareModule_ProvidesAutoShareStatusDataSourceFactory;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.impl.ElveZaServicev2_MembersInjector;
import in.elveza.impl.CleverTapService;
import in.elveza.impl.CleverTapService_MembersInjector;
import in.elveza.impl.RegistrationService;
import in.elveza.impl.RegistrationService_MembersInjector;
import in.elveza.item_party_pending_orders.ItemPartyPendingOrderActivity;
import in.elveza.item_party_pending_orders.ItemPartyPendingOrderActivity_MembersInjector;
import in.elveza.notification.di.NotificationModule;
import in.elveza.notification.di.NotificationModule_ProvideNotificationActionHandlerMapFactory;
import in.elveza.phoneinput.IntlPhoneInput;
import in.elveza.phoneinput.IntlPhoneInput_MembersInjector;
import in.elveza.receiver.AlarmNotificationReceiver;
import in.elveza.receiver.AlarmNotificationReceiver_MembersInjector;
import in.elveza.receiver.AlarmReceiver;
import in.elveza.receiver.AlarmReceiver_MembersInjector;
import in.elveza.service.AlarmService;
import in.elveza.service.AlarmService_MembersInjector;
import in.elveza.service.FCMService;
import in.elveza.service.FCMService_MembersInjector;
import in.elveza.settingsmigration.di.AppSettingsMigrationModule;
import in.elveza.settingsmigration.di.AppSettingsMigrationModule_ProvideUserRoleRepositoryFactory;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.RealmUtils_MembersInjector;
import in.elveza.view.ElveZaReportsDateView;
import in.elveza.view.ElveZaReportsDateView_MembersInjector;
import in.elveza.view.DataEntryBottomView;
import in.elveza.view.DataEntryBottomView_MembersInjector;
import in.elveza.view.DateFilterView;
import in.elveza.view.DateFilterView_MembersInjector;
import in.elveza.view.DateSelectView;
import in.elveza.view.DateSelectView_MembersInjector;
import in.elveza.view.DateSelectorView;
import in.elveza.view.DateSelectorView_MembersInjector;
import in.elveza.view.DateTimeSelectView;
import in.elveza.view.DateTimeSelectView_MembersInjector;
import in.elveza.view.DemoAssignDialogView;
import in.elveza.view.DemoAssignDialogView_MembersInjector;
import in.elveza.view.GetPaymentLinkDialog;
import in.elveza.view.GetPaymentLinkDialog_MembersInjector;
import in.elveza.view.NewFeatureIntroDialogView;
import in.elveza.view.NewFeatureIntroDialogView_MembersInjector;
import in.elveza.view.OfferDialogView;
import in.elveza.view.OfferDialogView_MembersInjector;
import in.elveza.view.ReportIssueView;
import in.elveza.view.ReportIssueView_MembersInjector;
import in.elveza.view.SharePrintOptionView;
import in.elveza.view.SharePrintOptionView_MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of objects that Android or the app creates itself, such as
 * activities, services, receivers, views and workers, which cannot be built through constructors.
 * Each injectX method writes fields onto the instance it is given and returns that same instance,
 * so a caller can inject and use it in one expression. No method checks its argument, so the
 * instance must be non-null.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * The module fields are final, so every injection made by this component reads from the same
   * four module objects for the component's whole life.
   */
  private final AndroidModule androidModule;

  private final AutoShareModule autoShareModule;

  private final NotificationModule notificationModule;

  private final AppSettingsMigrationModule appSettingsMigrationModule;

  /**
   * Values behind these Providers are fetched with get() on every injection call. Whether two
   * calls return the same object depends on how the provider is bound, not on this class.
   */
  private Provider<ElveZaServicev2> provideElveZaServiceV2Provider;

  private Provider<AlarmManager> provideAlarmManagerProvider;

  private Provider<Bus> provideOttoBusProvider;

  /**
   * The app context is requested from the module's factory method on every call rather than read
   * from a stored Provider, so each injection asks androidModule again.
   */
  private AlarmService injectAlarmService(AlarmService instance) {
    AlarmService_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    AlarmService_MembersInjector.injectAm(instance, provideAlarmManagerProvider.get());
    return instance;
  }

  /**
   * FCMService takes the most collaborators of anything here. The notification action handler map
   * and the wallet API are both built while this method runs, so a failure building either
   * surfaces at injection time, before the service touches any field.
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

  private RegistrationService injectRegistrationService(RegistrationService instance) {
    RegistrationService_MembersInjector.injectElveZaServiceV2(instance, provideElveZaServiceV2Provider.get());
    RegistrationService_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  private CleverTapService injectCleverTapService(CleverTapService instance) {
    CleverTapService_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  private CalculateOutstandingAsync injectCalculateOutstandingAsync(CalculateOutstandingAsync instance) {
    CalculateOutstandingAsync_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    CalculateOutstandingAsync_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  private CustomerLastSaleCalculation injectCustomerLastSaleCalculation(CustomerLastSaleCalculation instance) {
    CustomerLastSaleCalculation_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    CustomerLastSaleCalculation_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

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

  private DataManager injectDataManager(DataManager instance) {
    DataManager_MembersInjector.injectElveZaServiceV2(instance, provideElveZaServiceV2Provider.get());
    DataManager_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  private CalculateInvoicesPaymentStatus injectCalculateInvoicesPaymentStatus(CalculateInvoicesPaymentStatus instance) {
    CalculateInvoicesPaymentStatus_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  private OrderPendingCalculation injectOrderPendingCalculation(OrderPendingCalculation instance) {
    OrderPendingCalculation_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    OrderPendingCalculation_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * AutoReminderWorker receives only the settings repository. It gets no context or bus from this
   * component.
   */
  private AutoReminderWorker injectAutoReminderWorker(AutoReminderWorker instance) {
    AutoReminderWorker_MembersInjector.injectRepo(instance, getARSettingsFlowRepository());
    return instance;
  }

  private OutstandingDao injectOutstandingDao(OutstandingDao instance) {
    OutstandingDao_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    OutstandingDao_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  private AlarmNotificationReceiver injectAlarmNotificationReceiver(AlarmNotificationReceiver instance) {
    AlarmNotificationReceiver_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    AlarmNotificationReceiver_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  /**
   * AlarmReceiver receives only the AlarmManager and no context. AlarmService gets the same
   * provider together with the app context.
   */
  private AlarmReceiver injectAlarmReceiver(AlarmReceiver instance) {
    AlarmReceiver_MembersInjector.injectAm(instance, provideAlarmManagerProvider.get());
    return instance;
  }

  private RealmUtils injectRealmUtils(RealmUtils instance) {
    RealmUtils_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  private DataEntryBottomView injectDataEntryBottomView(DataEntryBottomView instance) {
    DataEntryBottomView_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  private DateFilterView injectDateFilterView(DateFilterView instance) {
    DateFilterView_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    DateFilterView_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  /**
   * These date views take only the bus. Any context they need has to come from elsewhere.
   */
  private DateSelectView injectDateSelectView(DateSelectView instance) {
    DateSelectView_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  private DateSelectorView injectDateSelectorView(DateSelectorView instance) {
    DateSelectorView_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  private ElveZaReportsDateView injectElveZaReportsDateView(ElveZaReportsDateView instance) {
    ElveZaReportsDateView_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  private DemoAssignDialogView injectDemoAssignDialogView(DemoAssignDialogView instance) {
    DemoAssignDialogView_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  private GetPaymentLinkDialog injectGetPaymentLinkDialog(GetPaymentLinkDialog instance) {
    GetPaymentLinkDialog_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    GetPaymentLinkDialog_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    GetPaymentLinkDialog_MembersInjector.injectElveZaServicev2(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  private OfferDialogView injectOfferDialogView(OfferDialogView instance) {
    OfferDialogView_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    OfferDialogView_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  private NewFeatureIntroDialogView injectNewFeatureIntroDialogView(NewFeatureIntroDialogView instance) {
    NewFeatureIntroDialogView_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    NewFeatureIntroDialogView_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  private IntlPhoneInput injectIntlPhoneInput(IntlPhoneInput instance) {
    IntlPhoneInput_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  private ReportIssueView injectReportIssueView(ReportIssueView instance) {
    ReportIssueView_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    ReportIssueView_MembersInjector.injectService(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  private SharePrintOptionView injectSharePrintOptionView(SharePrintOptionView instance) {
    SharePrintOptionView_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  /**
   * Activities that extend BaseActivity first get BaseActivity's context and bus through
   * BaseActivity_MembersInjector, then their own fields. Keep that order when adding subclass
   * fields, so that values written for the subclass come after the base-class ones.
   */
  private EntryListActivity injectEntryListActivity(EntryListActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  private ItemPendingOrderActivity injectItemPendingOrderActivity(ItemPendingOrderActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    // The subclass injector sets its own context after the base one. Both receive the app context
    // from androidModule, each from a separate call to the factory.
    ItemPendingOrderActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  private ItemPartyPendingOrderActivity injectItemPartyPendingOrderActivity(ItemPartyPendingOrderActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    ItemPartyPendingOrderActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    // The view-model factory is requested from getCustomViewModelFactory() each time this activity
    // is injected.
    ItemPartyPendingOrderActivity_MembersInjector.injectFactory(instance, getCustomViewModelFactory());
    return instance;
  }

  private GstValidationBottomSheetFragment injectGstValidationBottomSheetFragment(GstValidationBottomSheetFragment instance) {
    GstValidationBottomSheetFragment_MembersInjector.injectElveZaServiceV2(instance, provideElveZaServiceV2Provider.get());
    GstValidationBottomSheetFragment_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  private AddFollowUpActivity injectAddFollowUpActivity(AddFollowUpActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    AddFollowUpActivity_MembersInjector.injectService(instance, provideElveZaServiceV2Provider.get());
    // The user-role repository comes directly from appSettingsMigrationModule on each injection,
    // not through a stored Provider.
    AddFollowUpActivity_MembersInjector.injectUserRoleRepository(instance, AppSettingsMigrationModule_ProvideUserRoleRepositoryFactory.provideUserRoleRepository(appSettingsMigrationModule));
    return instance;
  }

  private DateTimeSelectView injectDateTimeSelectView(DateTimeSelectView instance) {
    DateTimeSelectView_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  private FollowUpListActivity injectFollowUpListActivity(FollowUpListActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    FollowUpListActivity_MembersInjector.injectElveZaServiceV2(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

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

  private OrdersSettingActivity injectOrdersSettingActivity(OrdersSettingActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    OrdersSettingActivity_MembersInjector.injectService(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  private VouchersSettingActivity injectVouchersSettingActivity(VouchersSettingActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    // This follows the same base-then-subclass order as ItemPendingOrderActivity, so the subclass
    // context is written after BaseActivity's.
    VouchersSettingActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    VouchersSettingActivity_MembersInjector.injectElveZaServiceV2(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  private LedgerSettingActivity injectLedgerSettingActivity(LedgerSettingActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    // This follows the same base-then-subclass order, with the subclass context written after
    // BaseActivity's and the service injected last.
    LedgerSettingActivity_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    LedgerSettingActivity_MembersInjector.injectElveZaServiceV2(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }
}
