/*
 * Provider that creates the contacts view-model factory by asking its upstream provider for the
 * repository and handing it to the module, which pairs it with the application. Each get() call
 * yields a fresh factory, because neither this class nor the module method keeps a previous
 * result. The static helper lets the module method be invoked directly. It fails with an
 * explanatory message if the module returns null.
 */
package in.elveza.ledger_contacts.di;

import dagger.internal.Preconditions;

import in.elveza.ledger_contacts.data.repository.contract.ManageContactsRepository;

import javax.inject.Provider;

public final class ManageContactsModule_ProvideManageContactsVMFactoryFactory implements Provider<ManageContactsViewModelFactory> {
  private final ManageContactsModule module;

  private final Provider<ManageContactsRepository> repositoryProvider;

  public ManageContactsModule_ProvideManageContactsVMFactoryFactory(ManageContactsModule module,
      Provider<ManageContactsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ManageContactsViewModelFactory get() {
    return provideManageContactsVMFactory(module, repositoryProvider.get());
  }

  public static ManageContactsModule_ProvideManageContactsVMFactoryFactory create(
      ManageContactsModule module, Provider<ManageContactsRepository> repositoryProvider) {
    return new ManageContactsModule_ProvideManageContactsVMFactoryFactory(module, repositoryProvider);
  }

  public static ManageContactsViewModelFactory provideManageContactsVMFactory(
      ManageContactsModule instance, ManageContactsRepository repository) {
    return Preconditions.checkNotNull(instance.provideManageContactsVMFactory(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
