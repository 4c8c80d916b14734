/*
 * Supplies SubscriptionDetailsApi on demand by taking a Retrofit from its provider and passing it
 * to the module's method, then checking the result for null. The static create method builds an
 * instance around a module and provider. The static provide method lets a caller that already
 * holds a Retrofit skip the provider.
 */
package in.elveza.subscriptionsheet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import in.elveza.subscriptionsheet.data.api.SubscriptionDetailsApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SubscriptionDetailsModule_ProvideSubscriptionDetailsApiFactory implements Factory<SubscriptionDetailsApi> {
  private final SubscriptionDetailsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SubscriptionDetailsModule_ProvideSubscriptionDetailsApiFactory(
      SubscriptionDetailsModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SubscriptionDetailsApi get() {
    // Nothing is cached here: each get asks the provider for a Retrofit and calls the module
    // again, which produces a new proxy.
    return provideSubscriptionDetailsApi(module, retrofitProvider.get());
  }

  public static SubscriptionDetailsModule_ProvideSubscriptionDetailsApiFactory create(
      SubscriptionDetailsModule module, Provider<Retrofit> retrofitProvider) {
    return new SubscriptionDetailsModule_ProvideSubscriptionDetailsApiFactory(module, retrofitProvider);
  }

  public static SubscriptionDetailsApi provideSubscriptionDetailsApi(
      SubscriptionDetailsModule instance, Retrofit retrofit) {
    // A null from the module throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(instance.provideSubscriptionDetailsApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
