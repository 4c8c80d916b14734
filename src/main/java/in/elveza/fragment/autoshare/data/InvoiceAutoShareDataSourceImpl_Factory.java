/*
 * Builds InvoiceAutoShareDataSourceImpl objects for injection. get takes an InvoiceAutoShareAPI
 * from the held provider and passes it to newInstance, which calls the constructor. Nothing is
 * cached, so each get yields a new data source.
 */
package in.elveza.fragment.autoshare.data;

import javax.inject.Provider;

public final class InvoiceAutoShareDataSourceImpl_Factory implements Provider<InvoiceAutoShareDataSourceImpl> {
  private final Provider<InvoiceAutoShareAPI> invoiceAutoShareAPIProvider;

  public InvoiceAutoShareDataSourceImpl_Factory(
      Provider<InvoiceAutoShareAPI> invoiceAutoShareAPIProvider) {
    this.invoiceAutoShareAPIProvider = invoiceAutoShareAPIProvider;
  }

  @Override
  public InvoiceAutoShareDataSourceImpl get() {
    return newInstance(invoiceAutoShareAPIProvider.get());
  }

  public static InvoiceAutoShareDataSourceImpl_Factory create(
      Provider<InvoiceAutoShareAPI> invoiceAutoShareAPIProvider) {
    return new InvoiceAutoShareDataSourceImpl_Factory(invoiceAutoShareAPIProvider);
  }

  /**
   * Builds the object straight from an API the caller already holds, with no provider involved.
   */
  public static InvoiceAutoShareDataSourceImpl newInstance(InvoiceAutoShareAPI invoiceAutoShareAPI) {
    return new InvoiceAutoShareDataSourceImpl(invoiceAutoShareAPI);
  }
}
