/*
 * Sets the ElveZaServicev2 field named service on UpdateContactDetailsBottomSheet. injectMembers
 * takes one value from the provider per call and passes it to the static injectService, which
 * writes the field directly and can also be used on its own with a service already at hand.
 */
package in.elveza.fragment;

import dagger.MembersInjector;

import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class UpdateContactDetailsBottomSheet_MembersInjector
    implements MembersInjector<UpdateContactDetailsBottomSheet> {
  private final Provider<ElveZaServicev2> serviceProvider;

  public UpdateContactDetailsBottomSheet_MembersInjector(
      Provider<ElveZaServicev2> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<UpdateContactDetailsBottomSheet> create(
      Provider<ElveZaServicev2> serviceProvider) {
    return new UpdateContactDetailsBottomSheet_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(UpdateContactDetailsBottomSheet instance) {
    injectService(instance, serviceProvider.get());
  }

  public static void injectService(UpdateContactDetailsBottomSheet instance,
      ElveZaServicev2 service) {
    instance.service = service;
  }
}
