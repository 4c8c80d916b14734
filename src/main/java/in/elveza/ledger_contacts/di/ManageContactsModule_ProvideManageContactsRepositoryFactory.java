/*
 * Provider that builds the contacts repository by asking its upstream provider for the API and
 * passing it to the module, which adds the application context. Every get() call resolves the API
 * again and creates a repository, so any sharing must come from scoping applied where this
 * provider is wired. The static helper can be called without a provider instance, and it fails
 * with an explanatory message if the module returns null.
 */
package in.elveza.ledger_contacts.di;

import dagger.internal.Preconditions;

import in.elveza.ledger_contacts.data.api.ManageContactsApi;
import in.elveza.ledger_contacts.data.repository.contract.ManageContactsRepository;

import javax.inject.Provider;

public final class ManageContactsModule_ProvideManageContactsRepositoryFactory implements Provider<ManageContactsRepository> {
  private final ManageContactsModule module;

  private final Provider<ManageContactsApi> apiProvider;

  public ManageContactsModule_ProvideManageContactsRepositoryFactory(ManageContactsModule module,
      Provider<ManageContactsApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public ManageContactsRepository get() {
    return provideManageContactsRepository(module, apiProvider.get());
  }

  public static ManageContactsModule_ProvideManageContactsRepositoryFactory create(
      ManageContactsModule module, Provider<ManageContactsApi> apiProvider) {
    return new ManageContactsModule_ProvideManageContactsRepositoryFactory(module, apiProvider);
  }

  public static ManageContactsRepository provideManageContactsRepository(ManageContactsModule instance,
      ManageContactsApi api) {
    return Preconditions.checkNotNull(instance.provideManageContactsRepository(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
