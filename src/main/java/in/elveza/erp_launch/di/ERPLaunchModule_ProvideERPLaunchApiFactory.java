/*
 * Provider that builds the launch API each time get() is called. It pulls a Retrofit instance from
 * its own provider and passes it to the module's API method. Nothing is cached in this class, so
 * every call yields a new Retrofit.create result.
 */
package in.elveza.erp_launch.di;

import dagger.internal.Preconditions;

import in.elveza.erp_launch.data.api.ERPLaunchApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ERPLaunchModule_ProvideERPLaunchApiFactory implements Provider<ERPLaunchApi> {
    private final ERPLaunchModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ERPLaunchModule_ProvideERPLaunchApiFactory(ERPLaunchModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ERPLaunchApi get() {
        // The Retrofit provider is queried on each call, so any scoping of Retrofit is decided by
        // that provider, not here.
        return provideERPLaunchApi(module, retrofitProvider.get());
    }

    public static ERPLaunchModule_ProvideERPLaunchApiFactory create(ERPLaunchModule module, Provider<Retrofit> retrofitProvider) {
        return new ERPLaunchModule_ProvideERPLaunchApiFactory(module, retrofitProvider);
    }

    public static ERPLaunchApi provideERPLaunchApi(ERPLaunchModule instance, Retrofit retrofit) {
        // A null from the module method throws here with this message instead of reaching whoever
        // injects the API.
        return Preconditions.checkNotNull(instance.provideERPLaunchApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
