/*
 * Builds the data layer of the auto-share feature: an FAQ source, a Retrofit API, a data source
 * wrapping that API, and a status cache backed by the current company's database. The application
 * given to the constructor is the only shared state. It feeds the Chucker interceptor and the
 * company and database lookups.
 */
package in.elveza.fragment.autoshare.di;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.fasterxml.jackson.databind.ObjectMapper;

import in.elveza.fragment.autoshare.data.FaqLocalDataSource;
import in.elveza.fragment.autoshare.data.FaqLocalDataSourceImpl;
import in.elveza.fragment.autoshare.data.InvoiceAutoShareAPI;
import in.elveza.fragment.autoshare.data.InvoiceAutoShareDataSource;
import in.elveza.fragment.autoshare.data.InvoiceAutoShareDataSourceImpl;
import in.elveza.fragment.autoshare.data.InvoiceAutoShareStatusCache;
import in.elveza.fragment.autoshare.data.InvoiceAutoShareStatusCacheImpl;
import in.elveza.framework.ElveZaApplication;
import in.elveza.pojo.CompanyObject;
import in.elveza.utils.AppDatabase;
import in.elveza.utils.Utils;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class AutoShareModule {

    private ElveZaApplication app;

    public AutoShareModule(final ElveZaApplication application) {
        this.app = application;
    }

    public FaqLocalDataSource providesFaqLocalDataSource() {
        return new FaqLocalDataSourceImpl();
    }

    public InvoiceAutoShareAPI provideInvoiceAutoShareAPI(final ObjectMapper mapper) {
        // At Level.NONE this interceptor logs nothing, and raising the level turns on OkHttp
        // logging.
        final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.level(HttpLoggingInterceptor.Level.NONE);
        // Interceptors run in the order they are added, so Chucker sees each request before the
        // logging interceptor does.
        final OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ChuckerInterceptor(this.app))
                .addInterceptor(interceptor)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(JacksonConverterFactory.create(mapper))
                .client(client)
                .baseUrl(System.getProperty("elveza.autoShareBaseUrl", "https://api.service.example/"))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(InvoiceAutoShareAPI.class);
    }

    public InvoiceAutoShareDataSource providesInvoiceAutoShareDataSource(InvoiceAutoShareAPI invoiceAutoShareAPI) {
        return new InvoiceAutoShareDataSourceImpl(invoiceAutoShareAPI);
    }

    public InvoiceAutoShareStatusCache providesAutoShareStatusDataSource() {
        String currCompanyId = CompanyObject.getCurrCompanyId(app);
        // If Utils.isNotEmpty rejects the company id, it is replaced with an empty string before
        // the database is looked up.
        if (!Utils.isNotEmpty(currCompanyId)) {
            currCompanyId = "";
        }

        // The cache is bound to the DAO of the company that is current when this method runs.
        return new InvoiceAutoShareStatusCacheImpl(AppDatabase.getInstance(app, currCompanyId).getInvoiceAutoShareStatusDao());
    }
}
