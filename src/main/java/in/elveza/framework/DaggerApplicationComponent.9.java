package in.elveza.framework;

import com.norritro.androidcore.module.AndroidModule;
import com.norritro.androidcore.module.AndroidModule_ProvideAppContextFactory;
import com.norritro.androidcore.module.SvModule;
import com.squareup.otto.Bus;
import dagger.internal.Preconditions;
import in.elveza.activity.SplashScreen;
import in.elveza.adapter.DefaultScreenAdapter;
import in.elveza.adapter.IncomeByGroupAdapter;
import in.elveza.adapter.IncomeDetailAdapter;
import in.elveza.addbank.di.PaymentModule;
import in.elveza.addbank.presentation.bankaccountinfo.BankAccountInfoBottomSheet;
import in.elveza.addbank.presentation.bankaccountinfo.BankAccountInfoBottomSheet_MembersInjector;
import in.elveza.addbank.presentation.banklist.BankAccountListFragment;
import in.elveza.addbank.presentation.banklist.BankAccountListFragment_MembersInjector;
import in.elveza.addbank.presentation.utils.PaymentCollectionFragment;
import in.elveza.addbank.presentation.utils.PaymentCollectionFragment_MembersInjector;
import in.elveza.ar_reports.di.ARReportsModule;
import in.elveza.ar_settings_flow.di.ARSettingsFlowModule;
import in.elveza.async.GetLocationAsync;
import in.elveza.daybook.di.DayBookModule;
import in.elveza.erp_launch.di.ERPLaunchModule;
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
import in.elveza.fragment.autoshare.di.AutoShareModule;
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
import in.elveza.impl.ElveZaServicev2;
import in.elveza.ledger_contacts.di.ManageContactsModule;
import in.elveza.notification.di.NotificationModule;
import in.elveza.paymentgst.presetntation.ConfirmGstBottomSheet;
import in.elveza.paymentgst.presetntation.ConfirmGstBottomSheet_MembersInjector;
import in.elveza.paymentgst.presetntation.EnterGstManuallyBottomSheet;
import in.elveza.paymentgst.presetntation.EnterGstManuallyBottomSheet_MembersInjector;
import in.elveza.paymentgst.presetntation.VerifyGstBottomSheet;
import in.elveza.paymentgst.presetntation.VerifyGstBottomSheet_MembersInjector;
import in.elveza.receiver.NetworkManagerReceiver;
import in.elveza.settingsmigration.di.AppSettingsMigrationModule;
import in.elveza.subscriptionsheet.di.SubscriptionDetailsModule;
import in.elveza.view.ElveZaBreadCrumb;
import in.elveza.view.ElveZaHelpSystemView;
import in.elveza.wallet.di.WalletModule;
import in.elveza.wallet.presentation.WalletHistoryDetailBottomSheetFragment;
import in.elveza.wallet.presentation.WalletHistoryDetailBottomSheetFragment_MembersInjector;

import javax.inject.Provider;

// Application-wide Dagger component: injects dependencies into fragments, activities and
// views, and is created through the nested Builder from the application's modules.
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * The modules are kept for the component's whole lifetime. androidModule is read again for the
   * app context on every fragment or activity injection.
   */
  private final AndroidModule androidModule;

  private final AutoShareModule autoShareModule;

  private final SvModule svModule;

  private final ElveZaModule elveZaModule;

  private final ARSettingsFlowModule aRSettingsFlowModule;

  private final ManageContactsModule manageContactsModule;

  private final WalletModule walletModule;

  private final ERPLaunchModule eRPLaunchModule;

  private final AppSettingsMigrationModule appSettingsMigrationModule;

  private final ARReportsModule aRReportsModule;

  private final DayBookModule dayBookModule;

  private final PaymentModule paymentModule;

  private final NotificationModule notificationModule;

  private final SubscriptionDetailsModule subscriptionDetailsModule;

  /**
   * Not final, so it is assigned after the module fields. Every service injection reads it through
   * get() at injection time.
   */
  private Provider<ElveZaServicev2> provideElveZaServiceV2Provider;

  /**
   * Every injection calls get() separately, so each fragment or activity receives whatever this
   * provider returns at that moment. Whether they share one Bus depends on the provider's binding.
   */
  private Provider<Bus> provideOttoBusProvider;

  /**
   * Base members (context, bus) are set before the fragment's own view-model factory, so the
   * FragmentBase part is filled first.
   */
  private BankAccountListFragment injectBankAccountListFragment(BankAccountListFragment instance) {
    // The context is the one provideAppContext returns for androidModule, not the fragment's own
    // context, so it does not follow the fragment's lifecycle.
    FragmentBase_MembersInjector.injectContext(
        instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    BankAccountListFragment_MembersInjector.injectVmFactory(
        instance, getPaymentViewModelFactory());
    return instance;
  }

  /**
   * Only the view-model factory is set. No context or bus is injected into this sheet, so it must
   * not expect FragmentBase fields from this call.
   */
  private BankAccountInfoBottomSheet injectBankAccountInfoBottomSheet(
      BankAccountInfoBottomSheet instance) {
    BankAccountInfoBottomSheet_MembersInjector.injectVmFactory(
        instance, getPaymentViewModelFactory());
    return instance;
  }

  /**
   * GST sheets receive the payment view-model factory under the name customViewModelFactory. No
   * context or bus is injected.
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
   * Unlike the other sign-up fragments, this one gets only the base context and bus; no service is
   * injected.
   */
  private NoTallyFragment injectNoTallyFragment(NoTallyFragment instance) {
    FragmentBase_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * Gets the custom view-model factory plus the settings migration manager, and no context or bus.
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
   * The status widget goes through FragmentBase_MembersInjector, so it takes context and bus like
   * a fragment before its own factory.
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
   * An activity, so base members go through BaseActivity_MembersInjector rather than the fragment
   * injector.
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
   * The banner uses the same custom view-model factory as the auto-share screens, after the base
   * context and bus.
   */
  private HeaderBannerFragment injectHeaderBannerFragment(HeaderBannerFragment instance) {
    FragmentBase_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    HeaderBannerFragment_MembersInjector.injectVmFactory(instance, getCustomViewModelFactory());
    return instance;
  }

  /**
   * Only the service is injected; this bottom sheet receives no context, bus or view-model factory
   * here.
   */
  private CheckInCheckOutBottomSheet injectCheckInCheckOutBottomSheet(
      CheckInCheckOutBottomSheet instance) {
    CheckInCheckOutBottomSheet_MembersInjector.injectService(
        instance, provideElveZaServiceV2Provider.get());
    return instance;
  }

  /**
   * The bus is passed both to the FragmentBase injector and to NewSFAFragment's own injector, each
   * with a separate get() on the provider.
   */
  private NewSFAFragment injectNewSFAFragment(NewSFAFragment instance) {
    FragmentBase_MembersInjector.injectContext(instance, AndroidModule_ProvideAppContextFactory.provideAppContext(androidModule));
    FragmentBase_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    NewSFAFragment_MembersInjector.injectBus(instance, provideOttoBusProvider.get());
    return instance;
  }

  /**
   * Base context and bus first, then the payment view-model factory under the name
   * paymentViewModelFactory.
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
   * The factory comes from getWalletViewModuleFactory; no context or bus is injected into this
   * sheet.
   */
  private WalletHistoryDetailBottomSheetFragment injectWalletHistoryDetailBottomSheetFragment(
      WalletHistoryDetailBottomSheetFragment instance) {
    WalletHistoryDetailBottomSheetFragment_MembersInjector.injectFactory(
        instance, getWalletViewModuleFactory());
    return instance;
  }

  /**
   * Injects nothing. The splash screen keeps whatever field values it already had, so it must not
   * rely on this call to set any dependency.
   */
  @Override
  public void inject(SplashScreen splashScreen) {

  }

  /**
   * Like the other empty overrides below, this leaves the adapter untouched; injected fields stay
   * null unless set elsewhere.
   */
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

  public static final class Builder {
    /**
     * Each field stays null until its setter is called; build() treats null as "not set".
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
     * Private, so a Builder can only be created from inside DaggerApplicationComponent.
     */
    private Builder() {
    }

    public Builder androidModule(AndroidModule androidModule) {
      // checkNotNull rejects a null module at the setter with a NullPointerException, so build()
      // only ever sees modules that are unset or non-null.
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
     * Every module is required. checkBuilderRequirement throws IllegalStateException for the first
     * module in this order whose setter was never called, so building with a module left out fails
     * here rather than during injection.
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
      // Arguments are positional and follow the order of the checks above, not the order the
      // fields are declared in; keep both lists in step when adding a module.
      return new DaggerApplicationComponent(androidModule, svModule, elveZaModule, appSettingsMigrationModule, notificationModule, autoShareModule, paymentModule, subscriptionDetailsModule, manageContactsModule, aRSettingsFlowModule, walletModule, aRReportsModule, dayBookModule, eRPLaunchModule);
    }
  }
}
