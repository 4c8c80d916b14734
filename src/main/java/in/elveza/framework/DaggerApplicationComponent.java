package in.elveza.framework;

import android.app.AlarmManager;
import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.norritro.androidcore.module.AndroidModule;
import com.norritro.androidcore.module.SvModule;
import com.norritro.androidcore.module.SvModule_ProvideRetrofitBuilderFactory;
import com.squareup.otto.Bus;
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

/*
 * Dependency-injection component that assembles the app's repositories, data sources,
 * API clients and view-model factories from its modules.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * These Provider fields are not assigned in the constructor body, so no getter below may run
   * before initialize has returned. Each getter calls get() at the moment it runs, so whether a
   * caller sees a shared or a new instance depends on how the provider was set up, not on the
   * getter.
   */
  private Provider<Context> provideAppContextProvider;

  private Provider<ObjectMapper> provideObjectMapperProvider;

  private Provider<AlarmManager> provideAlarmManagerProvider;

  private Provider<VlogUtil> providesVlogUtilProvider;

  private Provider<ElveZaServicev2> provideElveZaServiceV2Provider;

  private Provider<Bus> provideOttoBusProvider;

  private Provider<CommunicationOptionsDataSource> providesCommunicationOptionsDataSourceProvider;

  private Provider<LocalCompanyDataSource> providesCompanyDataSourceProvider;

  private Provider<RemoteCompanyDataSource> providesNetworkCompanyDataSourceProvider;

  private Provider<UserDataSource> providesUserDataSourceProvider;

  private Provider<SMSTemplateDataSource> providesSMSTemplateDataSourceProvider;

  private Provider<SMSTemplateLocalDataSource> providesSMSTemplateLocalDataSourceProvider;

  private Provider<FaqLocalDataSource> providesFaqLocalDataSourceProvider;

  /**
   * Modules are held in final fields so the getters can pass them to the static factory methods on
   * every call.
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
   * Private, so instances come only through builder(). Every module field is assigned before
   * initialize runs, so anything reached from initialize can already read them.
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
    // Must stay the last statement; moving it above the assignments would let initialize see unset
    // module fields.
    initialize(androidModuleParam, svModuleParam, elveZaModuleParam,
        appSettingsMigrationModuleParam, notificationModuleParam, autoShareModuleParam,
        paymentModuleParam, subscriptionDetailsModuleParam, manageContactsModuleParam,
        aRSettingsFlowModuleParam, walletModuleParam, aRReportsModuleParam, dayBookModuleParam,
        eRPLaunchModuleParam);
  }

  /**
   * The only way to obtain a component from outside this class.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new repository on every call; only the data source comes from a provider.
   */
  private CommunicationOptionsRepository getCommunicationOptionsRepository() {
    return new CommunicationOptionsRepository(providesCommunicationOptionsDataSourceProvider.get());
  }

  /**
   * Argument order is local company source, remote company source, user source; it must match the
   * constructor's parameters.
   */
  private CompanyRepository getCompanyRepository() {
    return new CompanyRepository(providesCompanyDataSourceProvider.get(), providesNetworkCompanyDataSourceProvider.get(), providesUserDataSourceProvider.get());
  }

  private SMSTemplateRepository getSMSTemplateRepository() {
    return new SMSTemplateRepository(providesSMSTemplateDataSourceProvider.get(), providesSMSTemplateLocalDataSourceProvider.get());
  }

  /**
   * This API is built from the ObjectMapper provider and the module. It does not receive the
   * Retrofit from getRetrofit, so changes to that chain are not passed to it here.
   */
  private InvoiceAutoShareAPI getInvoiceAutoShareAPI() {
    return AutoShareModule_ProvideInvoiceAutoShareAPIFactory.provideInvoiceAutoShareAPI(autoShareModule, provideObjectMapperProvider.get());
  }

  private InvoiceAutoShareDataSource getInvoiceAutoShareDataSource() {
    return AutoShareModule_ProvidesInvoiceAutoShareDataSourceFactory.providesInvoiceAutoShareDataSource(autoShareModule, getInvoiceAutoShareAPI());
  }

  /**
   * A new repository per call. Its data source is rebuilt each time through
   * getInvoiceAutoShareDataSource and getInvoiceAutoShareAPI, and the status source is requested
   * from the module each time.
   */
  private InvoiceAutoShareRepository getInvoiceAutoShareRepository() {
    return new InvoiceAutoShareRepository(provideElveZaServiceV2Provider.get(), providesFaqLocalDataSourceProvider.get(), getInvoiceAutoShareDataSource(), AutoShareModule_ProvidesAutoShareStatusDataSourceFactory.providesAutoShareStatusDataSource(autoShareModule));
  }

  /**
   * Asks the module for a builder on every call, passing whatever the ObjectMapper provider
   * currently returns.
   */
  private Retrofit.Builder getRetrofitBuilder() {
    return SvModule_ProvideRetrofitBuilderFactory.provideRetrofitBuilder(svModule, provideObjectMapperProvider.get());
  }

  private OkHttpClient getOkHttpClient() {
    // The logging interceptor is requested first and passed to the client, so each call makes two
    // factory calls.
    return ElveZaModule_ProvideOkHttpClientFactory.provideOkHttpClient(elveZaModule, ElveZaModule_ProvideHttpLoggingInterceptorFactory.provideHttpLoggingInterceptor(elveZaModule));
  }

  /**
   * Java evaluates arguments left to right, so the builder is requested before the client. Every
   * API getter calls this and reruns the whole builder, interceptor and client chain each time.
   */
  private Retrofit getRetrofit() {
    return ElveZaModule_ProvideRetrofitFactory.provideRetrofit(elveZaModule, getRetrofitBuilder(), getOkHttpClient());
  }

  private ARSettingsFlowApi getARSettingsFlowApi() {
    return ARSettingsFlowModule_ProvideARSettingsFlowApiFactory.provideARSettingsFlowApi(aRSettingsFlowModule, getRetrofit());
  }

  private ARSettingsFlowRepository getARSettingsFlowRepository() {
    return ARSettingsFlowModule_ProvideARSettingsFlowRepositoryFactory.provideARSettingsFlowRepository(aRSettingsFlowModule, getARSettingsFlowApi());
  }

  private ManageContactsApi getManageContactsApi() {
    return ManageContactsModule_ProvideManageContactsApiFactory.provideManageContactsApi(manageContactsModule, getRetrofit());
  }

  private ManageContactsRepository getManageContactsRepository() {
    return ManageContactsModule_ProvideManageContactsRepositoryFactory.provideManageContactsRepository(manageContactsModule, getManageContactsApi());
  }

  private WalletServiceApi getWalletServiceApi() {
    return WalletModule_ProvideWalletFlowApiFactory.provideWalletFlowApi(walletModule, getRetrofit());
  }

  private WalletRepository getWalletRepository() {
    return WalletModule_ProvideWalletFlowRepositoryFactory.provideWalletFlowRepository(walletModule, getWalletServiceApi());
  }

  /**
   * Follows the same Retrofit path as the other feature APIs.
   */
  private ERPLaunchApi getERPLaunchApi() {
    return ERPLaunchModule_ProvideERPLaunchApiFactory.provideERPLaunchApi(eRPLaunchModule, getRetrofit());
  }

  private ERPLaunchRepository getERPLaunchRepository() {
    return ERPLaunchModule_ProvideERPLaunchDataRepositoryFactory.provideERPLaunchDataRepository(eRPLaunchModule, getERPLaunchApi());
  }

  private SettingsRemoteDataSource getSettingsRemoteDataSource() {
    return AppSettingsMigrationModule_ProvideSettingsRemoteDataSourceFactory.provideSettingsRemoteDataSource(appSettingsMigrationModule, provideElveZaServiceV2Provider.get());
  }

  /**
   * The user-role repository is requested from the module here, and again directly in
   * getSettingsMigrationManager. One manager therefore causes two such factory calls.
   */
  private InvoiceAutoShareFeatureRepository getInvoiceAutoShareFeatureRepository() {
    return new InvoiceAutoShareFeatureRepository(AppSettingsMigrationModule_ProvideUserRoleRepositoryFactory.provideUserRoleRepository(appSettingsMigrationModule));
  }

  /**
   * Arguments are evaluated in this order: local source, remote source, user-role repository,
   * unsaved source, feature repository. They are matched to the factory's parameters by position.
   */
  private SettingsMigrationManager getSettingsMigrationManager() {
    return AppSettingsMigrationModule_ProvidesSettingsMigrationManagerFactory.providesSettingsMigrationManager(appSettingsMigrationModule, AppSettingsMigrationModule_ProvideSettingsLocalDataSourceFactory.provideSettingsLocalDataSource(appSettingsMigrationModule), getSettingsRemoteDataSource(), AppSettingsMigrationModule_ProvideUserRoleRepositoryFactory.provideUserRoleRepository(appSettingsMigrationModule), AppSettingsMigrationModule_ProvideUnsavedSettingsDataSourceFactory.provideUnsavedSettingsDataSource(appSettingsMigrationModule), getInvoiceAutoShareFeatureRepository());
  }

  private BannersRepository getBannersRepository() {
    return new BannersRepository(provideElveZaServiceV2Provider.get());
  }

  /**
   * Thirteen positional arguments. One call builds every repository listed, which runs the
   * getRetrofit chain four times: for AR settings, contacts, wallet and ERP launch. The service
   * and Bus come from their providers.
   */
  private CustomViewModelFactory getCustomViewModelFactory() {
    return ElveZaModule_ProvideVMFactoryFactory.provideVMFactory(elveZaModule, getCommunicationOptionsRepository(), getCompanyRepository(), getSMSTemplateRepository(), getInvoiceAutoShareRepository(), getARSettingsFlowRepository(), getManageContactsRepository(), getWalletRepository(), ElveZaModule_ProvideCustomerRepositoryFactory.provideCustomerRepository(elveZaModule), getERPLaunchRepository(), getSettingsMigrationManager(), provideElveZaServiceV2Provider.get(), getBannersRepository(), provideOttoBusProvider.get());
  }

  private ARReportsApi getARReportsApi() {
    return ARReportsModule_ProvideARReportsApiFactory.provideARReportsApi(aRReportsModule, getRetrofit());
  }

  private ARReportsRepository getARReportsRepository() {
    return ARReportsModule_ProvideARReportsRepositoryFactory.provideARReportsRepository(aRReportsModule, getARReportsApi());
  }

  /**
   * Builds the wallet and AR reports repositories independently, which runs the getRetrofit chain
   * twice per call.
   */
  private WalletViewModuleFactory getWalletViewModuleFactory() {
    return WalletModule_ProvideWalletFlowVMFactoryFactory.provideWalletFlowVMFactory(walletModule, getWalletRepository(), getARReportsRepository());
  }

  /**
   * The day book repository comes straight from its module, with no API or Retrofit step.
   */
  private DayBookViewModelFactory getDayBookViewModelFactory() {
    return DayBookModule_ProvideDayBookVMFactoryFactory.provideDayBookVMFactory(dayBookModule, DayBookModule_ProvideDayBookRepositoryFactory.provideDayBookRepository(dayBookModule));
  }

  private PaymentServiceApi getPaymentServiceApi() {
    // The payment API is built from the Gson supplied by the app module. It does not take the
    // shared Retrofit or the ObjectMapper.
    return PaymentModule_ProvidePaymentApiServiceFactory.providePaymentApiService(paymentModule, ElveZaModule_ProvidesGsonFactory.providesGson(elveZaModule));
  }

  private PaymentDataSource getPaymentDataSource() {
    return PaymentModule_ProvidesPaymentDataSourceFactory.providesPaymentDataSource(paymentModule, getPaymentServiceApi());
  }

  /**
   * The company data source cache is requested from the payment module on each call.
   */
  private PaymentRepository getPaymentRepository() {
    return PaymentModule_ProvidesPaymentRepositoryFactory.providesPaymentRepository(paymentModule, getPaymentDataSource(), PaymentModule_ProvidesCompanyDataSourceCacheFactory.providesCompanyDataSourceCache(paymentModule));
  }

  private PaymentViewModelFactory getPaymentViewModelFactory() {
    // The Bus comes from the same provider used by getCustomViewModelFactory.
    return PaymentModule_ProvideVMFactoryFactory.provideVMFactory(paymentModule, getPaymentRepository(), provideOttoBusProvider.get());
  }

  private ARReportsViewModelFactory getARReportsViewModelFactory() {
    // Builds the AR reports and AR settings repositories separately, which runs the getRetrofit
    // chain twice.
    return ARReportsModule_ProvideARReportsVMFactoryFactory.provideARReportsVMFactory(aRReportsModule, getARReportsRepository(), getARSettingsFlowRepository());
  }

  private ARSettingsFlowViewModelFactory getARSettingsFlowViewModelFactory() {
    // Three repositories, three runs of the getRetrofit chain. The service argument comes from the
    // provider rather than from getElveZaApiv2.
    return ARSettingsFlowModule_ProvideARSettingsFlowVMFactoryFactory.provideARSettingsFlowVMFactory(aRSettingsFlowModule, getARSettingsFlowRepository(), getManageContactsRepository(), getWalletRepository(), provideElveZaServiceV2Provider.get());
  }

  private ManageContactsViewModelFactory getManageContactsViewModelFactory() {
    return ManageContactsModule_ProvideManageContactsVMFactoryFactory.provideManageContactsVMFactory(manageContactsModule, getManageContactsRepository());
  }

  /**
   * Built through getRetrofit on every call. ElveZaServicev2, used by several getters above,
   * comes from its provider instead.
   */
  private ElveZaApiv2 getElveZaApiv2() {
    return ElveZaModule_ProvideElveZaApiV2Factory.provideElveZaApiV2(elveZaModule, getRetrofit());
  }

  private SubscriptionDetailsApi getSubscriptionDetailsApi() {
    return SubscriptionDetailsModule_ProvideSubscriptionDetailsApiFactory.provideSubscriptionDetailsApi(subscriptionDetailsModule, getRetrofit());
  }

  /**
   * A new API is requested for each repository, through a fresh run of the getRetrofit chain.
   */
  private SubscriptionDetailsRepository getSubscriptionDetailsRepository() {
    return SubscriptionDetailsModule_ProvideSubscriptionDetailsRepositoryFactory.provideSubscriptionDetailsRepository(subscriptionDetailsModule, getSubscriptionDetailsApi());
  }

}
