/*
 * Declares how the add-bank payment graph is built: a Retrofit-backed PaymentServiceApi feeds
 * PaymentDataSource, which with an app-backed CompanyDataSourceCache feeds PaymentRepository,
 * which with an event Bus feeds PaymentViewModelFactory. The application passed to the constructor
 * is reused by several providers, so the module must be built with it before any provider runs. No
 * method carries a scope annotation, so Dagger runs the method body again on each request.
 */
package in.elveza.addbank.di;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.google.gson.Gson;
import com.squareup.otto.Bus;

import dagger.Module;
import dagger.Provides;

import in.elveza.addbank.data.CompanyDataSourceCacheImpl;
import in.elveza.addbank.data.PaymentDataSource;
import in.elveza.addbank.data.PaymentRepositoryImpl;
import in.elveza.addbank.data.PaymentServiceApi;
import in.elveza.addbank.domain.CompanyDataSourceCache;
import in.elveza.addbank.domain.PaymentRepository;
import in.elveza.framework.ElveZaApplication;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class PaymentModule {

    /**
     * Held for the module's lifetime and shared by three providers below: the HTTP inspector, the
     * cache and the view-model factory.
     */
    private ElveZaApplication app;

    public PaymentModule(final ElveZaApplication app) {
        this.app = app;
    }

    @Provides
    public PaymentServiceApi providePaymentApiService(Gson gson) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.level(HttpLoggingInterceptor.Level.NONE);
        // Interceptors run in the order added, so the Chucker inspector sees each call before the
        // logging interceptor.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ChuckerInterceptor(app))
                .addInterceptor(logging)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(System.getProperty("elveza.paymentsBaseUrl", "https://api.payments.example/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        return retrofit.create(PaymentServiceApi.class);
    }

    @Provides
    public PaymentRepository providesPaymentRepository(final PaymentDataSource dataSource,
                                                       final CompanyDataSourceCache companyDataSourceCache) {
        return new PaymentRepositoryImpl(dataSource, companyDataSourceCache);
    }

    @Provides
    public PaymentDataSource providesPaymentDataSource(final PaymentServiceApi paymentServiceApi) {
        return new PaymentDataSource(paymentServiceApi);
    }


    @Provides
    public CompanyDataSourceCache providesCompanyDataSourceCache() {
        return new CompanyDataSourceCacheImpl(this.app);
    }

    @Provides
    public PaymentViewModelFactory provideVMFactory(final PaymentRepository repository,
                                                    final Bus eventBus) {
        return new PaymentViewModelFactory(repository, this.app, eventBus);
    }
}
