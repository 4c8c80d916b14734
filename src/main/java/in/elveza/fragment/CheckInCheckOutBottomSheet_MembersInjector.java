/*
 * Sets the service field of a CheckInCheckOutBottomSheet from a Provider of ElveZaServicev2.
 * injectMembers fetches one instance and hands it to the static injectService, which writes the
 * field directly.
 */
package in.elveza.fragment;

import dagger.MembersInjector;

import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class CheckInCheckOutBottomSheet_MembersInjector
    implements MembersInjector<CheckInCheckOutBottomSheet> {
  private final Provider<ElveZaServicev2> serviceProvider;

  public CheckInCheckOutBottomSheet_MembersInjector(
      Provider<ElveZaServicev2> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<CheckInCheckOutBottomSheet> create(
      Provider<ElveZaServicev2> serviceProvider) {
    return new CheckInCheckOutBottomSheet_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(CheckInCheckOutBottomSheet instance) {
    injectService(instance, serviceProvider.get());
  }

  /**
   * Writes the field with no checks, so a null service is stored as it is. The assignment relies
   * on the field being reachable from this package.
   */
  public static void injectService(CheckInCheckOutBottomSheet instance,
      ElveZaServicev2 service) {
    instance.service = service;
  }
}
