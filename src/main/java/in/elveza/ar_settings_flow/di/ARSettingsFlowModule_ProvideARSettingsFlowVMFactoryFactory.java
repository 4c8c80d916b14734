/*
 * Supplies ARSettingsFlowViewModelFactory by gathering four dependencies from their providers and
 * handing them to the module, which adds its stored application. The static create method only
 * wires the module and providers together, and the real work happens in get(). The static
 * provideARSettingsFlowVMFactory lets callers that already hold the values skip the providers
 * while keeping the same null check.
 */
package in.elveza.ar_settings_flow.di;

import dagger.internal.Preconditions;

import in.elveza.ar_settings_flow.data.repository.contract.ARSettingsFlowRepository;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.ledger_contacts.data.repository.contract.ManageContactsRepository;
import in.elveza.wallet.domain.repository.contract.WalletRepository;

import javax.inject.Provider;

public final class ARSettingsFlowModule_ProvideARSettingsFlowVMFactoryFactory implements Provider<ARSettingsFlowViewModelFactory> {
  private final ARSettingsFlowModule module;

  /**
   * Providers are held rather than values, so each get() pulls current instances; these four
   * follow the order of the module method's parameters.
   */
  private final Provider<ARSettingsFlowRepository> repositoryProvider;

  private final Provider<ManageContactsRepository> manageContactsRepositoryProvider;

  private final Provider<WalletRepository> walletRepositoryProvider;

  private final Provider<ElveZaServicev2> serviceProvider;

  public ARSettingsFlowModule_ProvideARSettingsFlowVMFactoryFactory(
      ARSettingsFlowModule module,
      Provider<ARSettingsFlowRepository> repositoryProvider,
      Provider<ManageContactsRepository> manageContactsRepositoryProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<ElveZaServicev2> serviceProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.manageContactsRepositoryProvider = manageContactsRepositoryProvider;
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ARSettingsFlowViewModelFactory get() {
    // Arguments are pulled in the order repository, contacts, wallet, service. Each get() also
    // yields a new factory object, because the module method constructs one with new every time.
    return provideARSettingsFlowVMFactory(
        module,
        repositoryProvider.get(),
        manageContactsRepositoryProvider.get(),
        walletRepositoryProvider.get(),
        serviceProvider.get());
  }

  public static ARSettingsFlowModule_ProvideARSettingsFlowVMFactoryFactory create(
      ARSettingsFlowModule module,
      Provider<ARSettingsFlowRepository> repositoryProvider,
      Provider<ManageContactsRepository> manageContactsRepositoryProvider,
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<ElveZaServicev2> serviceProvider) {
    return new ARSettingsFlowModule_ProvideARSettingsFlowVMFactoryFactory(
        module,
        repositoryProvider,
        manageContactsRepositoryProvider,
        walletRepositoryProvider,
        serviceProvider);
  }

  public static ARSettingsFlowViewModelFactory provideARSettingsFlowVMFactory(
      ARSettingsFlowModule instance,
      ARSettingsFlowRepository repository,
      ManageContactsRepository manageContactsRepository,
      WalletRepository walletRepository,
      ElveZaServicev2 service) {
    // If the module returned null, checkNotNull throws a NullPointerException with this message,
    // so a null factory never reaches a caller.
    return Preconditions.checkNotNull(
        instance.provideARSettingsFlowVMFactory(
            repository, manageContactsRepository, walletRepository, service),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
