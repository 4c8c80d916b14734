/*
 * Supplies InvoiceAutoShareFeatureRepository objects through the Provider interface. Its single
 * UserRoleRepository dependency is resolved only when get runs and is then handed to newInstance.
 * create wraps a provider in a new factory, and nothing is cached between calls.
 */
package in.elveza.fragment.autoshare.data;

import in.elveza.common.repositories.UserRoleRepository;

import javax.inject.Provider;

public final class InvoiceAutoShareFeatureRepository_Factory implements Provider<InvoiceAutoShareFeatureRepository> {
  private final Provider<UserRoleRepository> userRoleRepositoryProvider;

  public InvoiceAutoShareFeatureRepository_Factory(
      Provider<UserRoleRepository> userRoleRepositoryProvider) {
    this.userRoleRepositoryProvider = userRoleRepositoryProvider;
  }

  @Override
  public InvoiceAutoShareFeatureRepository get() {
    return newInstance(userRoleRepositoryProvider.get());
  }

  public static InvoiceAutoShareFeatureRepository_Factory create(
      Provider<UserRoleRepository> userRoleRepositoryProvider) {
    return new InvoiceAutoShareFeatureRepository_Factory(userRoleRepositoryProvider);
  }

  /**
   * This is the construction path get uses, and it also serves callers that already hold a
   * UserRoleRepository.
   */
  public static InvoiceAutoShareFeatureRepository newInstance(
      UserRoleRepository userRoleRepository) {
    return new InvoiceAutoShareFeatureRepository(userRoleRepository);
  }
}
