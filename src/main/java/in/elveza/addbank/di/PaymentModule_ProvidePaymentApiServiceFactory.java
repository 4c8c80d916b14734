/*
 * Supplies PaymentServiceApi by resolving Gson from the held provider and calling the module's
 * providePaymentApiService with it. The static helper wraps that call in a null check, so a null
 * from the module fails with a NullPointerException carrying the given message.
 */
package in.elveza.addbank.di;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import in.elveza.addbank.data.PaymentServiceApi;

import javax.inject.Provider;

public final class PaymentModule_ProvidePaymentApiServiceFactory implements Provider<PaymentServiceApi> {
  private final PaymentModule module;

  private final Provider<Gson> gsonProvider;

  public PaymentModule_ProvidePaymentApiServiceFactory(PaymentModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PaymentServiceApi get() {
    // Because the module method builds a new OkHttp client and Retrofit instance, every call here
    // creates a separate client.
    return providePaymentApiService(module, gsonProvider.get());
  }

  public static PaymentModule_ProvidePaymentApiServiceFactory create(PaymentModule module,
      Provider<Gson> gsonProvider) {
    return new PaymentModule_ProvidePaymentApiServiceFactory(module, gsonProvider);
  }

  public static PaymentServiceApi providePaymentApiService(PaymentModule instance, Gson gson) {
    return Preconditions.checkNotNull(instance.providePaymentApiService(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
