/*
 * Injects an ElveZaServicev2 into a SubscriptionDetailsBottomSheetFragment. injectMembers asks the
 * provider for a service on each call and writes it to the fragment's service field through the
 * static injectService, which callers may also use directly.
 */
package in.elveza.fragment;

import dagger.MembersInjector;

import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class SubscriptionDetailsBottomSheetFragment_MembersInjector
    implements MembersInjector<SubscriptionDetailsBottomSheetFragment> {
  private final Provider<ElveZaServicev2> serviceProvider;

  public SubscriptionDetailsBottomSheetFragment_MembersInjector(
      Provider<ElveZaServicev2> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<SubscriptionDetailsBottomSheetFragment> create(
      Provider<ElveZaServicev2> serviceProvider) {
    return new SubscriptionDetailsBottomSheetFragment_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(SubscriptionDetailsBottomSheetFragment instance) {
    // The service comes from the provider at each injection, so whether fragments share one
    // instance depends on how that provider is bound.
    injectService(instance, serviceProvider.get());
  }

  public static void injectService(SubscriptionDetailsBottomSheetFragment instance,
      ElveZaServicev2 service) {
    instance.service = service;
  }
}
