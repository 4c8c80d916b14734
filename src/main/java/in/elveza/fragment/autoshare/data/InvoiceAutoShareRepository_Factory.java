/*
 * Assembles InvoiceAutoShareRepository from four dependencies: the ElveZaServicev2 service, the
 * FAQ local data source, the invoice auto-share data source and the status cache. Each is held as
 * a provider and resolved only inside get, so creating the factory constructs none of them. get
 * passes the four resolved values to newInstance in constructor order. No result is kept, so every
 * get builds a new repository.
 */
package in.elveza.fragment.autoshare.data;

import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class InvoiceAutoShareRepository_Factory implements Provider<InvoiceAutoShareRepository> {
  private final Provider<ElveZaServicev2> elveZaServiceV2Provider;

  private final Provider<FaqLocalDataSource> faqLocalDataSourceProvider;

  private final Provider<InvoiceAutoShareDataSource> invoiceAutoShareDataSourceProvider;

  private final Provider<InvoiceAutoShareStatusCache> invoiceAutoShareStatusCacheProvider;

  /**
   * The four parameters all have different types, so passing them in the wrong order fails to
   * compile instead of sending a dependency to the wrong slot.
   */
  public InvoiceAutoShareRepository_Factory(
      Provider<ElveZaServicev2> elveZaServiceV2Provider,
      Provider<FaqLocalDataSource> faqLocalDataSourceProvider,
      Provider<InvoiceAutoShareDataSource> invoiceAutoShareDataSourceProvider,
      Provider<InvoiceAutoShareStatusCache> invoiceAutoShareStatusCacheProvider) {
    this.elveZaServiceV2Provider = elveZaServiceV2Provider;
    this.faqLocalDataSourceProvider = faqLocalDataSourceProvider;
    this.invoiceAutoShareDataSourceProvider = invoiceAutoShareDataSourceProvider;
    this.invoiceAutoShareStatusCacheProvider = invoiceAutoShareStatusCacheProvider;
  }

  @Override
  public InvoiceAutoShareRepository get() {
    // The providers are called in argument order, which resolves the service first and the status
    // cache last.
    return newInstance(elveZaServiceV2Provider.get(), faqLocalDataSourceProvider.get(), invoiceAutoShareDataSourceProvider.get(), invoiceAutoShareStatusCacheProvider.get());
  }

  public static InvoiceAutoShareRepository_Factory create(
      Provider<ElveZaServicev2> elveZaServiceV2Provider,
      Provider<FaqLocalDataSource> faqLocalDataSourceProvider,
      Provider<InvoiceAutoShareDataSource> invoiceAutoShareDataSourceProvider,
      Provider<InvoiceAutoShareStatusCache> invoiceAutoShareStatusCacheProvider) {
    return new InvoiceAutoShareRepository_Factory(elveZaServiceV2Provider, faqLocalDataSourceProvider, invoiceAutoShareDataSourceProvider, invoiceAutoShareStatusCacheProvider);
  }

  public static InvoiceAutoShareRepository newInstance(ElveZaServicev2 elveZaServiceV2,
      FaqLocalDataSource faqLocalDataSource, InvoiceAutoShareDataSource invoiceAutoShareDataSource,
      InvoiceAutoShareStatusCache invoiceAutoShareStatusCache) {
    return new InvoiceAutoShareRepository(elveZaServiceV2, faqLocalDataSource, invoiceAutoShareDataSource, invoiceAutoShareStatusCache);
  }
}
