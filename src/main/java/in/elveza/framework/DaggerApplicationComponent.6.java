package in.elveza.framework;

import com.norritro.androidcore.module.AndroidModule;
import com.norritro.androidcore.module.AndroidModule_ProvideAppContextFactory;
import com.squareup.otto.Bus;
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
import in.elveza.fragment.customisecommunications.data.user.UserDataSource;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.party_pending_orders.PartyPendingOrderActivity;
import in.elveza.party_pending_orders.PartyPendingOrderActivity_MembersInjector;
import in.elveza.view.ShareView;
import in.elveza.view.ShareView_MembersInjector;

import javax.inject.Provider;

/**
 * Wires application-level dependencies into activities, fragments and views.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Every app-context lookup below goes back through this module; no context is cached in this
   * class, so each injected field triggers its own lookup.
   */
  private final AndroidModule androidModule;

  /**
   * Read by every BaseActivity and FragmentBase injector. It must be assigned before any inject
   * method runs, because get() is called with no null check and a null provider would throw
   * partway through, leaving the target only partly injected.
   */
  private Provider<Bus> provideOttoBusProvider;

  /**
   * Used only by the injectors whose targets take the service; the same set-before-use rule
   * applies as for the bus provider.
   */
  private Provider<ElveZaServicev2> provideElveZaServiceV2Provider;

  /**
   * ShareSettingsActivity is the only reader of this provider.
   */
  private Provider<UserDataSource> providesUserDataSourceProvider;

  /**
   * Only a context is set here. No bus is injected, unlike ReferralsFragment, which also goes
   * through the FragmentBase injector.
   */
  private ShareColumnSettingBottomSheet injectShareColumnSettingBottomSheet(
      ShareColumnSettingBottomSheet instance) {
    ShareColumnSettingBottomSheet_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    // Returns the same object it was given, so injection and use can be chained.
    return instance;
  }

  /**
   * Every activity injector follows one order: BaseActivity context, then BaseActivity bus, then
   * the activity's own fields. The base-class fields come first so the subclass's own values are
   * always written last.
   */
  private PaymentBankActivity injectPaymentBankActivity(PaymentBankActivity instance) {
    BaseActivity_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    // Each get() is a separate call. A second bus field on a subclass holds the same bus only if
    // the provider returns the same object each time.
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
   * This activity is given a context twice. One goes into the BaseActivity field, and the one
   * below goes into the activity's own field. Dropping either call leaves that field unset.
   */
  private QRCodePaymentsActivity injectQRCodePaymentsActivity(QRCodePaymentsActivity instance) {
    BaseActivity_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    QRCodePaymentsActivity_MembersInjector.injectElveZaServiceV2(
        instance, provideElveZaServiceV2Provider.get());
    // This is the activity's own context field and is distinct from the BaseActivity one set
    // above.
    QRCodePaymentsActivity_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
    BaseActivity_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    // The repository comes from a method on this component, not from a provider field, and that
    // method is called once per injection.
    SettingsActivity_MembersInjector.injectInvoiceAutoShareFeatureRepository(
        instance, getInvoiceAutoShareFeatureRepository());
    return instance;
  }

  private ARReportsActivity injectARReportsActivity(ARReportsActivity instance) {
    BaseActivity_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    // The view model factory is built by this component for each injection.
    // PartyPendingOrderActivity uses a different factory method.
    ARReportsActivity_MembersInjector.injectFactory(instance, getARReportsViewModelFactory());
    return instance;
  }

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
   * ShareView is a view, so only its own context field is set. No base-class injector and no bus
   * are involved.
   */
  private ShareView injectShareView(ShareView instance) {
    ShareView_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  private LoginSignUpActivity injectLoginSignUpActivity(LoginSignUpActivity instance) {
    BaseActivity_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    LoginSignUpActivity_MembersInjector.injectService(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  /**
   * This activity has its own bus field besides the BaseActivity one, so the bus provider is asked
   * twice.
   */
  private ConnectWithTallyActivity injectConnectWithTallyActivity(ConnectWithTallyActivity instance) {
    BaseActivity_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    ConnectWithTallyActivity_MembersInjector.injectService(instance, provideElveZaServiceV2Provider.get());
    // This is the subclass's own bus field. It is separate from BaseActivity's field set above,
    // and both must be written.
    ConnectWithTallyActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  private OtherOnBoardingQuestionsActivity injectOtherOnBoardingQuestionsActivity(
      OtherOnBoardingQuestionsActivity instance) {
    BaseActivity_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    OtherOnBoardingQuestionsActivity_MembersInjector.injectService(instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  private StockItemEntryListActivity injectStockItemEntryListActivity(
      StockItemEntryListActivity instance) {
    BaseActivity_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    StockItemEntryListActivity_MembersInjector.injectService(instance, provideElveZaServiceV2Provider.get());
    // This is the activity-level bus field, distinct from the BaseActivity field. The same
    // two-field pattern applies to TransactionActivity, TransactionDetailActivity,
    // SubscriptionCompaniesActivity, TopReportActivity and TransactionEntryListActivity.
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
   * A fragment that does not go through FragmentBase receives only a context, with no bus.
   */
  private TimePeriodSettingsBottomSheetFragment injectTimePeriodSettingsBottomSheetFragment(
      TimePeriodSettingsBottomSheetFragment instance) {
    TimePeriodSettingsBottomSheetFragment_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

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
   * The context is injected twice: once into BaseActivity and once into this activity's own field.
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
   * Base fields first, then the activity's own context, then its view model factory.
   */
  private PartyPendingOrderActivity injectPartyPendingOrderActivity(
      PartyPendingOrderActivity instance) {
    BaseActivity_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    PartyPendingOrderActivity_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    // The factory comes from getCustomViewModelFactory, not from the ARReports factory method.
    PartyPendingOrderActivity_MembersInjector.injectFactory(
        instance, getCustomViewModelFactory());
    return instance;
  }

  private ReferAndEarnActivity injectReferAndEarnActivity(ReferAndEarnActivity instance) {
    BaseActivity_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    ReferAndEarnActivity_MembersInjector.injectElveZaServiceV2(
        instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  /**
   * Fragments use the FragmentBase injector for the shared context and bus, in the same order as
   * activities use BaseActivity.
   */
  private ReferralsFragment injectReferralsFragment(ReferralsFragment instance) {
    FragmentBase_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    // The service is set after the FragmentBase fields, so the fragment's own fields are written
    // last.
    ReferralsFragment_MembersInjector.injectElveZaServiceV2(instance, provideElveZaServiceV2Provider.get());
    // This is the fragment's own context field, separate from the FragmentBase one above.
    ReferralsFragment_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  /**
   * An adapter receives only a context, with no bus and no service.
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
   * This is the only injector that reads the user data source provider. It also takes a migration
   * manager built by this component.
   */
  private ShareSettingsActivity injectShareSettingsActivity(ShareSettingsActivity instance) {
    BaseActivity_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    // The migration manager is created through a component method, not through a provider field.
    ShareSettingsActivity_MembersInjector.injectSettingsMigrationManager(
        instance, getSettingsMigrationManager());
    // The provider is asked once per injection. Whether it returns a shared object depends on how
    // the provider was built.
    ShareSettingsActivity_MembersInjector.injectUserDataSource(
        instance, providesUserDataSourceProvider.get());
    return instance;
  }

  private StockItemSettingsBottomSheetFragment injectStockItemSettingsBottomSheetFragment(
      StockItemSettingsBottomSheetFragment instance) {
    StockItemSettingsBottomSheetFragment_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    return instance;
  }

  /**
   * This activity also takes a context twice: once for BaseActivity and once for its own field.
   */
  private SubscriptionAuditActivity injectSubscriptionAuditActivity(
      SubscriptionAuditActivity instance) {
    BaseActivity_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    SubscriptionAuditActivity_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    // The injector method name uses a lower-case "v" here, and this call must match that name
    // exactly.
    SubscriptionAuditActivity_MembersInjector.injectElveZaServicev2(
        instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  /**
   * Its own bus field is set after the service, so the subclass values are written last.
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

  private TopReportActivity injectTopReportActivity(TopReportActivity instance) {
    BaseActivity_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    TopReportActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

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
   * Base fields first, then the service. There is no activity-level bus field here, unlike the
   * list activities above.
   */
  private UserListActivity injectUserListActivity(UserListActivity instance) {
    BaseActivity_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    BaseActivity_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    UserListActivity_MembersInjector.injectElveZaServiceV2(
        instance, provideElveZaServiceV2Provider.get());
    return instance;
  }
}
