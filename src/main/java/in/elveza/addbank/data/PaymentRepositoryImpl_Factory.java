/*
 * Supplies PaymentRepositoryImpl instances by resolving a PaymentDataSource and a
 * CompanyDataSourceCache from two held providers and passing both to the constructor through
 * newInstance. create and the public constructor are equivalent ways to build the factory, and
 * newInstance lets a caller that already holds both dependencies skip the providers.
 */
package in.elveza.addbank.data;

import in.elveza.addbank.domain.CompanyDataSourceCache;

import javax.inject.Provider;

public final class PaymentRepositoryImpl_Factory implements Provider<PaymentRepositoryImpl> {
  private final Provider<PaymentDataSource> paymentDataSourceProvider;

  private final Provider<CompanyDataSourceCache> companyDataSourceCacheProvider;

  public PaymentRepositoryImpl_Factory(Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<CompanyDataSourceCache> companyDataSourceCacheProvider) {
    this.paymentDataSourceProvider = paymentDataSourceProvider;
    this.companyDataSourceCacheProvider = companyDataSourceCacheProvider;
  }

  @Override
  public PaymentRepositoryImpl get() {
    // The data source provider is resolved before the cache provider, and a new repository is
    // built on every call.
    return newInstance(paymentDataSourceProvider.get(), companyDataSourceCacheProvider.get());
  }

  public static PaymentRepositoryImpl_Factory create(
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<CompanyDataSourceCache> companyDataSourceCacheProvider) {
    return new PaymentRepositoryImpl_Factory(paymentDataSourceProvider, companyDataSourceCacheProvider);
  }

  public static PaymentRepositoryImpl newInstance(PaymentDataSource paymentDataSource,
      CompanyDataSourceCache companyDataSourceCache) {
    return new PaymentRepositoryImpl(paymentDataSource, companyDataSourceCache);
  }
}
