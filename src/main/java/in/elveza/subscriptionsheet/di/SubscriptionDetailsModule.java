/*
 * Dagger module that builds the subscription details chain: a Retrofit instance becomes the API
 * proxy, the API feeds the repository, and the repository plus the held application feed the view
 * model factory. No scope annotation appears on these methods, so each request calls the method
 * again and builds a new object.
 */
package in.elveza.subscriptionsheet.di;

import dagger.Module;
import dagger.Provides;

import in.elveza.framework.ElveZaApplication;
import in.elveza.subscriptionsheet.data.api.SubscriptionDetailsApi;
import in.elveza.subscriptionsheet.data.repository.contract.SubscriptionDetailsRepository;
import in.elveza.subscriptionsheet.data.repository.impl.SubscriptionDetailsRepositoryImpl;

import retrofit2.Retrofit;

@Module
public class SubscriptionDetailsModule {
    /**
     * The repository gets this object's application context and the view model factory gets the
     * application itself; because the constructor needs it, the module has to be passed in rather
     * than created with no arguments.
     */
    private final ElveZaApplication app;

    public SubscriptionDetailsModule(ElveZaApplication app) {
        this.app = app;
    }

    @Provides
    public SubscriptionDetailsApi provideSubscriptionDetailsApi(Retrofit retrofit) {
        // Retrofit builds a runtime proxy that implements the interface's annotated endpoints.
        return retrofit.create(SubscriptionDetailsApi.class);
    }

    @Provides
    public SubscriptionDetailsRepository provideSubscriptionDetailsRepository(SubscriptionDetailsApi api) {
        return new SubscriptionDetailsRepositoryImpl(app.getApplicationContext(), api);
    }

    @Provides
    public SubscriptionDetailsViewModelFactory provideSubscriptionDetailsVMFactory(SubscriptionDetailsRepository repository) {
        return new SubscriptionDetailsViewModelFactory(repository, app);
    }
}
