/*
 * Supplies the invoice auto-share data source. It resolves an InvoiceAutoShareAPI from the held
 * provider and passes it to the module's providesInvoiceAutoShareDataSource, which wraps it in an
 * InvoiceAutoShareDataSourceImpl. The API is fetched again on each get, so whether data sources
 * share an API depends on the provider passed in.
 */
package in.elveza.fragment.autoshare.di;

import dagger.internal.Preconditions;

import in.elveza.fragment.autoshare.data.InvoiceAutoShareAPI;
import in.elveza.fragment.autoshare.data.InvoiceAutoShareDataSource;

import javax.inject.Provider;

public final class AutoShareModule_ProvidesInvoiceAutoShareDataSourceFactory implements Provider<InvoiceAutoShareDataSource> {
  private final AutoShareModule module;

  private final Provider<InvoiceAutoShareAPI> invoiceAutoShareAPIProvider;

  public AutoShareModule_ProvidesInvoiceAutoShareDataSourceFactory(AutoShareModule module,
      Provider<InvoiceAutoShareAPI> invoiceAutoShareAPIProvider) {
    this.module = module;
    this.invoiceAutoShareAPIProvider = invoiceAutoShareAPIProvider;
  }

  @Override
  public InvoiceAutoShareDataSource get() {
    // The API is resolved before the module method runs, so a failure while building the API stops
    // the call before any data source exists.
    return providesInvoiceAutoShareDataSource(module, invoiceAutoShareAPIProvider.get());
  }

  public static AutoShareModule_ProvidesInvoiceAutoShareDataSourceFactory create(
      AutoShareModule module, Provider<InvoiceAutoShareAPI> invoiceAutoShareAPIProvider) {
    return new AutoShareModule_ProvidesInvoiceAutoShareDataSourceFactory(module, invoiceAutoShareAPIProvider);
  }

  public static InvoiceAutoShareDataSource providesInvoiceAutoShareDataSource(AutoShareModule instance,
      InvoiceAutoShareAPI invoiceAutoShareAPI) {
    // A null data source from the module fails fast here with a NullPointerException.
    return Preconditions.checkNotNull(instance.providesInvoiceAutoShareDataSource(invoiceAutoShareAPI), "Cannot return null from a non-@Nullable @Provides method");
  }
}
