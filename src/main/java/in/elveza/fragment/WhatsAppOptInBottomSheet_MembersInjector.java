/*
 * Sets the ElveZaServicev2 field named service on WhatsAppOptInBottomSheet. injectMembers takes
 * one value from the provider on each call and writes it through the static injectService, which
 * callers can also use directly with a service they already hold.
 */
package in.elveza.fragment;

import dagger.MembersInjector;

import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class WhatsAppOptInBottomSheet_MembersInjector implements MembersInjector<WhatsAppOptInBottomSheet> {
  private final Provider<ElveZaServicev2> serviceProvider;

  public WhatsAppOptInBottomSheet_MembersInjector(
      Provider<ElveZaServicev2> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<WhatsAppOptInBottomSheet> create(
      Provider<ElveZaServicev2> serviceProvider) {
    return new WhatsAppOptInBottomSheet_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(WhatsAppOptInBottomSheet instance) {
    // A repeated injection replaces the field with whatever the provider returns at that moment.
    injectService(instance, serviceProvider.get());
  }

  public static void injectService(WhatsAppOptInBottomSheet instance,
      ElveZaServicev2 service) {
    instance.service = service;
  }
}
