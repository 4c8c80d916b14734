/*
 * Fills the two injected fields of SubscriptionDetailsBottomSheetFragment, the service and the
 * view model factory. injectMembers pulls one value from each provider and writes both straight
 * into the fields, so those fields cannot be private. The fragment must be injected before it
 * reads either field, or both are still null.
 */
package in.elveza.subscriptionsheet.ui;

import dagger.MembersInjector;

import in.elveza.impl.ElveZaServicev2;
import in.elveza.subscriptionsheet.di.SubscriptionDetailsViewModelFactory;

import javax.inject.Provider;

public final class SubscriptionDetailsBottomSheetFragment_MembersInjector implements MembersInjector<SubscriptionDetailsBottomSheetFragment> {
  private final Provider<ElveZaServicev2> serviceProvider;

  private final Provider<SubscriptionDetailsViewModelFactory> factoryProvider;

  public SubscriptionDetailsBottomSheetFragment_MembersInjector(
      Provider<ElveZaServicev2> serviceProvider,
      Provider<SubscriptionDetailsViewModelFactory> factoryProvider) {
    this.serviceProvider = serviceProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<SubscriptionDetailsBottomSheetFragment> create(
      Provider<ElveZaServicev2> serviceProvider,
      Provider<SubscriptionDetailsViewModelFactory> factoryProvider) {
    return new SubscriptionDetailsBottomSheetFragment_MembersInjector(serviceProvider, factoryProvider);
  }

  @Override
  public void injectMembers(SubscriptionDetailsBottomSheetFragment instance) {
    // The service is set first, then the factory. Each get may build a fresh object when the
    // providers do not cache, so injecting the same fragment twice replaces both fields.
    injectService(instance, serviceProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectService(SubscriptionDetailsBottomSheetFragment instance,
      ElveZaServicev2 service) {
    // This is a plain field write, so the field must be visible from this package.
    instance.service = service;
  }

  public static void injectFactory(SubscriptionDetailsBottomSheetFragment instance,
      SubscriptionDetailsViewModelFactory factory) {
    instance.factory = factory;
  }
}
