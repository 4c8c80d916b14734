/*
 * Dagger module that supplies the launch feature's network API and its repository. The API is
 * built from an injected Retrofit instance, and the repository wraps that API together with the
 * application context held since construction.
 */
package in.elveza.erp_launch.di;

import dagger.Module;
import dagger.Provides;

import in.elveza.erp_launch.data.api.ERPLaunchApi;
import in.elveza.erp_launch.data.repository.contract.ERPLaunchRepository;
import in.elveza.erp_launch.data.repository.impl.ERPLaunchRepositoryImpl;
import in.elveza.framework.ElveZaApplication;

import retrofit2.Retrofit;

@Module
public class ERPLaunchModule {
    private final ElveZaApplication app;

    public ERPLaunchModule(ElveZaApplication app) {
        this.app = app;
    }

    @Provides
    public ERPLaunchApi provideERPLaunchApi(Retrofit retrofit) {
        return retrofit.create(ERPLaunchApi.class);
    }

    @Provides
    public ERPLaunchRepository provideERPLaunchDataRepository(ERPLaunchApi api) {
        // The context comes from the application passed to the constructor, so the module must be
        // built with it before this provider runs.
        return new ERPLaunchRepositoryImpl(app.getApplicationContext(), api);
    }
}
