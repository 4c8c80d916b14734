/*
 * Supplies an EnterGstManuallyBottomSheet with a PaymentViewModelFactory. It keeps a single
 * provider and, on each injectMembers call, reads it once and assigns the result to the sheet's
 * customViewModelFactory field.
 */
package in.elveza.paymentgst.presetntation;

import dagger.MembersInjector;

import in.elveza.addbank.di.PaymentViewModelFactory;

import javax.inject.Provider;

public final class EnterGstManuallyBottomSheet_MembersInjector implements MembersInjector<EnterGstManuallyBottomSheet> {
  private final Provider<PaymentViewModelFactory> customViewModelFactoryProvider;

  public EnterGstManuallyBottomSheet_MembersInjector(
      Provider<PaymentViewModelFactory> customViewModelFactoryProvider) {
    this.customViewModelFactoryProvider = customViewModelFactoryProvider;
  }

  public static MembersInjector<EnterGstManuallyBottomSheet> create(
      Provider<PaymentViewModelFactory> customViewModelFactoryProvider) {
    return new EnterGstManuallyBottomSheet_MembersInjector(customViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EnterGstManuallyBottomSheet instance) {
    // Only this one field is injected; any other dependencies the sheet needs must reach it some
    // other way.
    injectCustomViewModelFactory(instance, customViewModelFactoryProvider.get());
  }

  /**
   * Direct field assignment, so the field must be visible within this package, and calling this
   * again overwrites the earlier factory.
   */
  public static void injectCustomViewModelFactory(EnterGstManuallyBottomSheet instance,
      PaymentViewModelFactory customViewModelFactory) {
    instance.customViewModelFactory = customViewModelFactory;
  }
}
