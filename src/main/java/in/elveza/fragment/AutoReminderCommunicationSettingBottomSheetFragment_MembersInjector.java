/*
 * Sets the fragment's service field to an ElveZaServicev2. injectMembers pulls one instance from
 * the provider on each call and passes it to injectService, which writes the field directly and
 * can also be called on its own. create only wraps the provider.
 */
package in.elveza.fragment;

import dagger.MembersInjector;

import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class AutoReminderCommunicationSettingBottomSheetFragment_MembersInjector implements MembersInjector<AutoReminderCommunicationSettingBottomSheetFragment> {
  /**
   * Holds the source of the service instance; it is not asked until the first injection.
   */
  private final Provider<ElveZaServicev2> serviceProvider;

  public AutoReminderCommunicationSettingBottomSheetFragment_MembersInjector(
      Provider<ElveZaServicev2> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<AutoReminderCommunicationSettingBottomSheetFragment> create(
      Provider<ElveZaServicev2> serviceProvider) {
    return new AutoReminderCommunicationSettingBottomSheetFragment_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(AutoReminderCommunicationSettingBottomSheetFragment instance) {
    injectService(instance, serviceProvider.get());
  }

  public static void injectService(AutoReminderCommunicationSettingBottomSheetFragment instance,
      ElveZaServicev2 service) {
    instance.service = service;
  }
}
