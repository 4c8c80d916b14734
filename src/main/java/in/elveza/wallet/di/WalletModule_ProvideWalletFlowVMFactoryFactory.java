/*
 * Supplies WalletViewModuleFactory objects by combining two upstream providers, one for the wallet
 * repository and one for the AR reports repository, and passing both to
 * WalletModule.provideWalletFlowVMFactory. Its WalletRepository input has the same type that
 * WalletModule_ProvideWalletFlowRepositoryFactory produces. The module reference and both
 * providers are stored unchanged, and get reads all of them.
 */
package in.elveza.wallet.di;

import dagger.internal.Preconditions;

import in.elveza.ar_reports.data.repository.contract.ARReportsRepository;
import in.elveza.wallet.domain.repository.contract.WalletRepository;

import javax.inject.Provider;

public final class WalletModule_ProvideWalletFlowVMFactoryFactory implements Provider {
  private final WalletModule module;

  private final Provider<WalletRepository> repositoryProvider;

  private final Provider<ARReportsRepository> arReportsRepositoryProvider;

  public WalletModule_ProvideWalletFlowVMFactoryFactory(WalletModule module,
      Provider<WalletRepository> repositoryProvider,
      Provider<ARReportsRepository> arReportsRepositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.arReportsRepositoryProvider = arReportsRepositoryProvider;
  }

  @Override
  public WalletViewModuleFactory get() {
    // Both repositories are requested on every call, the wallet one first and then AR reports, and
    // each call builds a new factory through the module.
    return provideWalletFlowVMFactory(module, repositoryProvider.get(), arReportsRepositoryProvider.get());
  }

  public static WalletModule_ProvideWalletFlowVMFactoryFactory create(WalletModule module,
      Provider<WalletRepository> repositoryProvider,
      Provider<ARReportsRepository> arReportsRepositoryProvider) {
    return new WalletModule_ProvideWalletFlowVMFactoryFactory(module, repositoryProvider, arReportsRepositoryProvider);
  }

  public static WalletViewModuleFactory provideWalletFlowVMFactory(WalletModule instance,
      WalletRepository repository, ARReportsRepository arReportsRepository) {
    // Rejects a null factory with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideWalletFlowVMFactory(repository, arReportsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
