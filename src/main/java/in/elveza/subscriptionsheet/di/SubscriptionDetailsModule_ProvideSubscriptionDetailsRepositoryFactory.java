/*
 * Supplies SubscriptionDetailsRepository by taking an API from its provider and handing it to the
 * module, which wraps it with the application context. When that provider is the API factory, one
 * get here runs the whole chain: Retrofit, then the API, then the repository. The static create
 * and provide methods mirror the API factory's, with the API as the input.
 */
package in.elveza.subscriptionsheet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import in.elveza.subscriptionsheet.data.api.SubscriptionDetailsApi;
import in.elveza.subscriptionsheet.data.repository.contract.SubscriptionDetailsRepository;

import javax.inject.Provider;

public final class SubscriptionDetailsModule_ProvideSubscriptionDetailsRepositoryFactory implements Factory<SubscriptionDetailsRepository> {
  private final SubscriptionDetailsModule module;

  private final Provider<SubscriptionDetailsApi> apiProvider;

  public SubscriptionDetailsModule_ProvideSubscriptionDetailsRepositoryFactory(
      SubscriptionDetailsModule module, Provider<SubscriptionDetailsApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public SubscriptionDetailsRepository get() {
    // Each call builds a new repository and, through the provider, possibly a new API object;
    // nothing is reused between calls.
    return provideSubscriptionDetailsRepository(module, apiProvider.get());
  }

  public static SubscriptionDetailsModule_ProvideSubscriptionDetailsRepositoryFactory create(
      SubscriptionDetailsModule module, Provider<SubscriptionDetailsApi> apiProvider) {
    return new SubscriptionDetailsModule_ProvideSubscriptionDetailsRepositoryFactory(module, apiProvider);
  }

  public static SubscriptionDetailsRepository provideSubscriptionDetailsRepository(
      SubscriptionDetailsModule instance, SubscriptionDetailsApi api) {
    // Rejects a null repository with a NullPointerException carrying this message, so the failure
    // shows up when the graph asks for the repository rather than later when it is used.
    return Preconditions.checkNotNull(instance.provideSubscriptionDetailsRepository(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
