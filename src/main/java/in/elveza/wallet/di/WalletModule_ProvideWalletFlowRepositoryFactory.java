/*
 * Wraps WalletModule.provideWalletFlowRepository as a Provider that turns a WalletServiceApi
 * provider into a WalletRepository. create and the constructor only store the module and the
 * upstream provider, and no work is done until get is called.
 */
package in.elveza.wallet.di;

import dagger.internal.Preconditions;

import in.elveza.wallet.data.api.WalletServiceApi;
import in.elveza.wallet.domain.repository.contract.WalletRepository;

import javax.inject.Provider;

public final class WalletModule_ProvideWalletFlowRepositoryFactory implements Provider {
  private final WalletModule module;

  private final Provider<WalletServiceApi> apiProvider;

  public WalletModule_ProvideWalletFlowRepositoryFactory(WalletModule module,
      Provider<WalletServiceApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public WalletRepository get() {
    // Resolves the API lazily on each get, then builds the repository through the static helper so
    // the null check applies on both paths.
    return provideWalletFlowRepository(module, apiProvider.get());
  }

  public static WalletModule_ProvideWalletFlowRepositoryFactory create(WalletModule module,
      Provider<WalletServiceApi> apiProvider) {
    return new WalletModule_ProvideWalletFlowRepositoryFactory(module, apiProvider);
  }

  public static WalletRepository provideWalletFlowRepository(WalletModule instance,
      WalletServiceApi api) {
    // A null repository from the module becomes a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideWalletFlowRepository(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
