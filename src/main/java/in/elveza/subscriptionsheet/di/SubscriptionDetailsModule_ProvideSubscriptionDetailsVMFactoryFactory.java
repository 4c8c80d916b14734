/*
 * Supplies SubscriptionDetailsViewModelFactory, the last link of the module's chain. get pulls a
 * repository from its provider and passes it to the module, which pairs it with the application.
 * The static create method builds the instance held for later requests. The static provide method
 * runs the same module call for callers that already have a repository.
 */
package in.elveza.subscriptionsheet.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import in.elveza.subscriptionsheet.data.repository.contract.SubscriptionDetailsRepository;

import javax.inject.Provider;

public final class SubscriptionDetailsModule_ProvideSubscriptionDetailsVMFactoryFactory implements Factory<SubscriptionDetailsViewModelFactory> {
  private final SubscriptionDetailsModule module;

  private final Provider<SubscriptionDetailsRepository> repositoryProvider;

  public SubscriptionDetailsModule_ProvideSubscriptionDetailsVMFactoryFactory(
      SubscriptionDetailsModule module,
      Provider<SubscriptionDetailsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubscriptionDetailsViewModelFactory get() {
    // A new repository, and with it a new view model factory, is produced on every get unless the
    // repository provider itself caches.
    return provideSubscriptionDetailsVMFactory(module, repositoryProvider.get());
  }

  public static SubscriptionDetailsModule_ProvideSubscriptionDetailsVMFactoryFactory create(
      SubscriptionDetailsModule module,
      Provider<SubscriptionDetailsRepository> repositoryProvider) {
    return new SubscriptionDetailsModule_ProvideSubscriptionDetailsVMFactoryFactory(module, repositoryProvider);
  }

  public static SubscriptionDetailsViewModelFactory provideSubscriptionDetailsVMFactory(
      SubscriptionDetailsModule instance, SubscriptionDetailsRepository repository) {
    // A null view model factory from the module throws NullPointerException here, so it is never
    // handed on.
    return Preconditions.checkNotNull(instance.provideSubscriptionDetailsVMFactory(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
