/*
 * Supplies CompanyDataSourceCache by delegating to the stored module, which builds one from its
 * application object, so no other provider is needed.
 */
package in.elveza.addbank.di;

import dagger.internal.Preconditions;

import in.elveza.addbank.domain.CompanyDataSourceCache;

import javax.inject.Provider;

public final class PaymentModule_ProvidesCompanyDataSourceCacheFactory implements Provider<CompanyDataSourceCache> {
  private final PaymentModule module;

  public PaymentModule_ProvidesCompanyDataSourceCacheFactory(PaymentModule module) {
    this.module = module;
  }

  @Override
  public CompanyDataSourceCache get() {
    return providesCompanyDataSourceCache(module);
  }

  public static PaymentModule_ProvidesCompanyDataSourceCacheFactory create(PaymentModule module) {
    return new PaymentModule_ProvidesCompanyDataSourceCacheFactory(module);
  }

  public static CompanyDataSourceCache providesCompanyDataSourceCache(PaymentModule instance) {
    // Guards the result: the check throws NullPointerException with this message instead of
    // handing null to the caller.
    return Preconditions.checkNotNull(instance.providesCompanyDataSourceCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
