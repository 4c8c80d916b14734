/*
 * Supplies PaymentDataSource through the module's providesPaymentDataSource, feeding it a
 * PaymentServiceApi resolved from the held provider. Unlike the data-package factory that calls
 * the constructor directly, this route lets the module decide how the data source is built, and
 * the static helper adds a null check on the result.
 */
package in.elveza.addbank.di;

import dagger.internal.Preconditions;

import in.elveza.addbank.data.PaymentDataSource;
import in.elveza.addbank.data.PaymentServiceApi;

import javax.inject.Provider;

public final class PaymentModule_ProvidesPaymentDataSourceFactory implements Provider<PaymentDataSource> {
  private final PaymentModule module;

  private final Provider<PaymentServiceApi> paymentServiceApiProvider;

  public PaymentModule_ProvidesPaymentDataSourceFactory(PaymentModule module,
      Provider<PaymentServiceApi> paymentServiceApiProvider) {
    this.module = module;
    this.paymentServiceApiProvider = paymentServiceApiProvider;
  }

  @Override
  public PaymentDataSource get() {
    // Each call resolves the API provider again, and because the module method uses new, it
    // returns a distinct data source.
    return providesPaymentDataSource(module, paymentServiceApiProvider.get());
  }

  public static PaymentModule_ProvidesPaymentDataSourceFactory create(PaymentModule module,
      Provider<PaymentServiceApi> paymentServiceApiProvider) {
    return new PaymentModule_ProvidesPaymentDataSourceFactory(module, paymentServiceApiProvider);
  }

  public static PaymentDataSource providesPaymentDataSource(PaymentModule instance,
      PaymentServiceApi paymentServiceApi) {
    return Preconditions.checkNotNull(instance.providesPaymentDataSource(paymentServiceApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
