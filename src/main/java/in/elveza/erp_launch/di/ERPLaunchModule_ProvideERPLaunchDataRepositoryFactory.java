/*
 * Provider that builds the launch repository on demand. Each get() takes an API from its own
 * provider and hands it to the module, so the API's lifetime follows that provider's scope. There
 * is no caching in this class, and each call constructs a new repository.
 */
package in.elveza.erp_launch.di;

import dagger.internal.Preconditions;

import in.elveza.erp_launch.data.api.ERPLaunchApi;
import in.elveza.erp_launch.data.repository.contract.ERPLaunchRepository;

import javax.inject.Provider;

public final class ERPLaunchModule_ProvideERPLaunchDataRepositoryFactory implements Provider<ERPLaunchRepository> {
    private final ERPLaunchModule module;

    private final Provider<ERPLaunchApi> apiProvider;

    public ERPLaunchModule_ProvideERPLaunchDataRepositoryFactory(ERPLaunchModule module, Provider<ERPLaunchApi> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public ERPLaunchRepository get() {
        // Calling apiProvider.get() here, rather than once in the constructor, lets each
        // repository receive whatever API instance the provider returns at that moment.
        return provideERPLaunchDataRepository(module, apiProvider.get());
    }

    public static ERPLaunchModule_ProvideERPLaunchDataRepositoryFactory create(ERPLaunchModule module, Provider<ERPLaunchApi> apiProvider) {
        return new ERPLaunchModule_ProvideERPLaunchDataRepositoryFactory(module, apiProvider);
    }

    public static ERPLaunchRepository provideERPLaunchDataRepository(ERPLaunchModule instance, ERPLaunchApi api) {
        // A null from the module method throws here with this message instead of being injected.
        return Preconditions.checkNotNull(instance.provideERPLaunchDataRepository(api), "Cannot return null from a non-@Nullable @Provides method");
    }
}
