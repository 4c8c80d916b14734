/*
 * Provider whose get() calls ElveZaModule.provideCustomerRepository afresh each time, returning a
 * new CustomerRepositoryImpl built on the application context. create() wraps a module, and the
 * static helper invokes the module directly, failing with a NullPointerException if it returns
 * null.
 */
package in.elveza.framework;

import dagger.internal.Preconditions;

import in.elveza.common.repositories.contract.CustomerRepository;

import javax.inject.Provider;

public final class ElveZaModule_ProvideCustomerRepositoryFactory implements Provider<CustomerRepository> {
  private final ElveZaModule module;

  public ElveZaModule_ProvideCustomerRepositoryFactory(ElveZaModule module) {
    this.module = module;
  }

  @Override
  public CustomerRepository get() {
    return provideCustomerRepository(module);
  }

  public static ElveZaModule_ProvideCustomerRepositoryFactory create(ElveZaModule module) {
    return new ElveZaModule_ProvideCustomerRepositoryFactory(module);
  }

  public static CustomerRepository provideCustomerRepository(ElveZaModule instance) {
    return Preconditions.checkNotNull(instance.provideCustomerRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
