/*
 * Supplies the PaymentRepository interface by calling the module's providesPaymentRepository with
 * a PaymentDataSource and a CompanyDataSourceCache resolved from two held providers. The module
 * answers with a PaymentRepositoryImpl, so consumers asking for the interface get the same
 * concrete class the data-package factory builds, but through the module. create and the
 * constructor only store the module and providers, and nothing is resolved until get().
 */
package in.elveza.addbank.di;

import dagger.internal.Preconditions;

import in.elveza.addbank.data.PaymentDataSource;
import in.elveza.addbank.domain.CompanyDataSourceCache;
import in.elveza.addbank.domain.PaymentRepository;

import javax.inject.Provider;

public final class PaymentModule_ProvidesPaymentRepositoryFactory implements Provider<PaymentRepository> {
  private final PaymentModule module;

  private final Provider<PaymentDataSource> paymentDataSourceProvider;

  private final Provider<CompanyDataSourceCache> companyDataSourceCacheProvider;

  public PaymentModule_ProvidesPaymentRepositoryFactory(PaymentModule module,
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<CompanyDataSourceCache> companyDataSourceCacheProvider) {
    this.module = module;
    this.paymentDataSourceProvider = paymentDataSourceProvider;
    this.companyDataSourceCacheProvider = companyDataSourceCacheProvider;
  }

  @Override
  public PaymentRepository get() {
    // Argument order fixes the resolution order: data source first, then cache, with a new
    // repository on each call.
    return providesPaymentRepository(module, paymentDataSourceProvider.get(), companyDataSourceCacheProvider.get());
  }

  public static PaymentModule_ProvidesPaymentRepositoryFactory create(PaymentModule module,
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<CompanyDataSourceCache> companyDataSourceCacheProvider) {
    return new PaymentModule_ProvidesPaymentRepositoryFactory(module, paymentDataSourceProvider, companyDataSourceCacheProvider);
  }

  public static PaymentRepository providesPaymentRepository(PaymentModule instance,
      PaymentDataSource dataSource, CompanyDataSourceCache companyDataSourceCache) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesPaymentRepository(dataSource, companyDataSourceCache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
