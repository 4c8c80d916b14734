/*
 * Gives a ConfirmGstBottomSheet its PaymentViewModelFactory. The provider is stored when the
 * injector is constructed or created, and each injectMembers call takes one value from it and
 * writes it to the sheet's customViewModelFactory field.
 */
package in.elveza.paymentgst.presetntation;

import dagger.MembersInjector;

import in.elveza.addbank.di.PaymentViewModelFactory;

import javax.inject.Provider;

public final class ConfirmGstBottomSheet_MembersInjector implements MembersInjector<ConfirmGstBottomSheet> {
  private final Provider<PaymentViewModelFactory> customViewModelFactoryProvider;

  public ConfirmGstBottomSheet_MembersInjector(
      Provider<PaymentViewModelFactory> customViewModelFactoryProvider) {
    this.customViewModelFactoryProvider = customViewModelFactoryProvider;
  }

  public static MembersInjector<ConfirmGstBottomSheet> create(
      Provider<PaymentViewModelFactory> customViewModelFactoryProvider) {
    return new ConfirmGstBottomSheet_MembersInjector(customViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ConfirmGstBottomSheet instance) {
    // Reads the provider on every call, so each sheet gets whatever instance the provider returns
    // at that moment.
    injectCustomViewModelFactory(instance, customViewModelFactoryProvider.get());
  }

  /**
   * Lets a caller that already holds a factory assign it directly, with no provider; a null value
   * is stored unchecked.
   */
  public static void injectCustomViewModelFactory(ConfirmGstBottomSheet instance,
      PaymentViewModelFactory customViewModelFactory) {
    instance.customViewModelFactory = customViewModelFactory;
  }
}
