/*
 * Supplies PaymentDataSource instances on request: get() takes a PaymentServiceApi from the held
 * provider and passes it to newInstance, which calls the constructor.
 */
package in.elveza.addbank.data;

import javax.inject.Provider;

public final class PaymentDataSource_Factory implements Provider<PaymentDataSource> {
  private final Provider<PaymentServiceApi> paymentServiceApiProvider;

  public PaymentDataSource_Factory(Provider<PaymentServiceApi> paymentServiceApiProvider) {
    this.paymentServiceApiProvider = paymentServiceApiProvider;
  }

  @Override
  public PaymentDataSource get() {
    // The API provider is resolved on every call, so each get() builds a new PaymentDataSource.
    return newInstance(paymentServiceApiProvider.get());
  }

  public static PaymentDataSource_Factory create(
      Provider<PaymentServiceApi> paymentServiceApiProvider) {
    return new PaymentDataSource_Factory(paymentServiceApiProvider);
  }

  public static PaymentDataSource newInstance(PaymentServiceApi paymentServiceApi) {
    return new PaymentDataSource(paymentServiceApi);
  }
}
