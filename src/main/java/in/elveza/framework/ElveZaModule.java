/*
 * Dagger module that builds the app's HTTP stack, data sources, shared view model factory, Gson
 * and experiment use cases from one application object held since construction. The network
 * objects chain through parameters: the logging interceptor feeds provideOkHttpClient, that client
 * and an injected Retrofit.Builder produce the Retrofit in provideRetrofit, and that Retrofit
 * backs the ElveZaApiv2 proxy. No method carries a scope annotation, and each one builds a new
 * object on every call.
 */
package in.elveza.framework;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.otto.Bus;

import dagger.Module;
import dagger.Provides;

import in.elveza.addbank.domain.OnBoardingScreen;
import in.elveza.addbank.domain.deserializers.OnBoardingScreenDeserializer;
import in.elveza.analytics.VlogUtil;
import in.elveza.ar_settings_flow.data.repository.contract.ARSettingsFlowRepository;
import in.elveza.async.GetAbExperimentByIdRxUseCase;
import in.elveza.async.GetAbExperimentRxUseCase;
import in.elveza.common.repositories.contract.CustomerRepository;
import in.elveza.common.repositories.impl.CustomerRepositoryImpl;
import in.elveza.erp_launch.data.repository.contract.ERPLaunchRepository;
import in.elveza.fragment.autoshare.data.InvoiceAutoShareRepository;
import in.elveza.fragment.common.CustomViewModelFactory;
import in.elveza.fragment.common.banner.BannersRepository;
import in.elveza.fragment.customisecommunications.data.CommunicationOptionsRepository;
import in.elveza.fragment.customisecommunications.data.CompanyRepository;
import in.elveza.fragment.customisecommunications.data.communicationoption.CommunicationOptionsDataSource;
import in.elveza.fragment.customisecommunications.data.communicationoption.CommunicationOptionsDataSourceImpl;
import in.elveza.fragment.customisecommunications.data.company.LocalCompanyDataSource;
import in.elveza.fragment.customisecommunications.data.company.LocalCompanyDataSourceImpl;
import in.elveza.fragment.customisecommunications.data.company.RemoteCompanyDataSource;
import in.elveza.fragment.customisecommunications.data.company.RemoteCompanyDataSourceImpl;
import in.elveza.fragment.customisecommunications.data.user.UserDataSource;
import in.elveza.fragment.customisecommunications.data.user.UserDataSourceImpl;
import in.elveza.fragment.templateselectionpage.data.SMSTemplateDataSource;
import in.elveza.fragment.templateselectionpage.data.SMSTemplateDataSourceImpl;
import in.elveza.fragment.templateselectionpage.data.SMSTemplateLocalDataSource;
import in.elveza.fragment.templateselectionpage.data.SMSTemplateLocalDataSourceImpl;
import in.elveza.fragment.templateselectionpage.data.SMSTemplateRepository;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.ledger_contacts.data.repository.contract.ManageContactsRepository;
import in.elveza.service.AlarmService;
import in.elveza.service.ElveZaApiv2;
import in.elveza.settingsmigration.SettingsMigrationManager;
import in.elveza.utils.FlipperInitializer;
import in.elveza.wallet.domain.repository.contract.WalletRepository;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

@Module
public class ElveZaModule {

    /**
     * Read by the Chucker interceptor, several data sources, VlogUtil and the view model factory;
     * provideCustomerRepository uses its application context instead.
     */
    private final ElveZaApplication app;

    public ElveZaModule(final ElveZaApplication app) {
        this.app = app;
    }

    /**
     * Unscoped, so each provider below that takes an ElveZaServicev2 parameter receives its own
     * instance rather than a shared one.
     */
    @Provides
    public ElveZaServicev2 provideElveZaServiceV2() {
        return new ElveZaServicev2();
    }

    @Provides
    public OkHttpClient provideOkHttpClient(HttpLoggingInterceptor logging) {

        // Application interceptors run in the order added: a request passes the logging
        // interceptor, then Chucker's, then the optional one added below, and the response travels
        // back in reverse order.
        OkHttpClient.Builder httpClient =
                new OkHttpClient.Builder()
                        .addInterceptor(logging)
                        .addInterceptor(new ChuckerInterceptor(app));

        // Read and connect timeouts are one minute each. connectionSpecs replaces OkHttp's default
        // list with this single TLS spec, so no cleartext spec is left and a plain http base URL
        // would be refused.
        httpClient
                .readTimeout(1, TimeUnit.MINUTES)
                .connectTimeout(1, TimeUnit.MINUTES)
                .connectionSpecs(Collections.singletonList(new ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
                        .allEnabledCipherSuites()
                        .allEnabledTlsVersions()
                        .build()));
        // FlipperInitializer may hand back null, and in that case the client is built without this
        // extra interceptor.
        Interceptor interceptor = FlipperInitializer.INSTANCE.getInterceptor();
        if (interceptor != null) {
            httpClient.addInterceptor(interceptor);
        }

        // Every call builds a separate client with its own connection pool and dispatcher.
        return httpClient
                .build();
    }

    @Provides
    public HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        // At Level.NONE the interceptor passes traffic through without logging it. Changing the
        // level here affects every client built above.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.level(HttpLoggingInterceptor.Level.NONE);
        return logging;
    }

    @Provides
    public Retrofit provideRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        // Takes the base URL from the elveza.baseUrl system property, or the default when the
        // property is unset. Retrofit rejects a base URL whose path lacks a trailing slash, so an
        // override must end in one.
        return builder.baseUrl(System.getProperty("elveza.baseUrl", "https://api.example/"))
                .client(client)
                .build();
    }

    @Provides
    public ElveZaApiv2 provideElveZaApiV2(Retrofit retrofit) {
        // Returns a proxy implementing ElveZaApiv2 whose calls use the base URL and client set in
        // provideRetrofit.
        return retrofit.create(ElveZaApiv2.class);
    }

    @Provides
    public AlarmService provideAlarmService() {
        return new AlarmService();
    }

    @Provides
    public CommunicationOptionsDataSource providesCommunicationOptionsDataSource() {
        return new CommunicationOptionsDataSourceImpl(app);
    }

    @Provides
    public LocalCompanyDataSource providesCompanyDataSource() {
        return new LocalCompanyDataSourceImpl(app);
    }

    @Provides
    public RemoteCompanyDataSource providesNetworkCompanyDataSource(ElveZaServicev2 elveZaServicev2) {
        return new RemoteCompanyDataSourceImpl(app, elveZaServicev2);
    }

    @Provides
    public UserDataSource providesUserDataSource() {
        return new UserDataSourceImpl(app);
    }


    @Provides
    public SMSTemplateDataSource providesSMSTemplateDataSource(ElveZaServicev2 elveZaServicev2) {
        return new SMSTemplateDataSourceImpl(elveZaServicev2);
    }

    @Provides
    public SMSTemplateLocalDataSource providesSMSTemplateLocalDataSource() {
        return new SMSTemplateLocalDataSourceImpl();
    }

    /**
     * Every parameter needs its own binding in the component, or Dagger reports a missing binding;
     * the ElveZaServicev2 comes from provideElveZaServiceV2 above.
     */
    @Provides
    public CustomViewModelFactory provideVMFactory(CommunicationOptionsRepository communicationOptionsRepository,
                                                   CompanyRepository companyRepository, SMSTemplateRepository smsTemplateRepository,
                                                   InvoiceAutoShareRepository invoiceAutoShareRepository, ARSettingsFlowRepository arSettingsFlowRepository,
                                                   ManageContactsRepository manageContactsRepository, WalletRepository walletRepository,
                                                   CustomerRepository customerRepository, ERPLaunchRepository erpLaunchRepository,
                                                   SettingsMigrationManager settingsMigrationManager, ElveZaServicev2 elveZaServicev2,
                                                   BannersRepository bannersRepository, Bus bus) {
        // The argument order differs from the parameter list: bus goes before bannersRepository,
        // and the held application is appended last. Keep the constructor's order when adding a
        // dependency.
        return new CustomViewModelFactory(
                communicationOptionsRepository,
                companyRepository, smsTemplateRepository, invoiceAutoShareRepository,
                arSettingsFlowRepository, manageContactsRepository, walletRepository,
                customerRepository, erpLaunchRepository, settingsMigrationManager, elveZaServicev2,
                bus, bannersRepository, app);
    }

    @Provides
    public VlogUtil providesVlogUtil() {
        return new VlogUtil(app);
    }

    @Provides
    public GetAbExperimentRxUseCase provideGetAbExperimentRxUseCase() {
        return new GetAbExperimentRxUseCase();
    }

    @Provides
    public GetAbExperimentByIdRxUseCase provideGetAbExperimentByIdUseCase() {
        return new GetAbExperimentByIdRxUseCase();
    }

    @Provides
    public Gson providesGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Only OnBoardingScreen.Screen goes through OnBoardingScreenDeserializer.INSTANCE; every
        // other type keeps Gson's default mapping.
        gsonBuilder.registerTypeAdapter(OnBoardingScreen.Screen.class, OnBoardingScreenDeserializer.INSTANCE);
        return gsonBuilder.create();
    }


    @Provides
    public CustomerRepository provideCustomerRepository() {
        // Passes the application context rather than the application object that the other
        // providers use.
        return new CustomerRepositoryImpl(app.getApplicationContext());
    }

}
