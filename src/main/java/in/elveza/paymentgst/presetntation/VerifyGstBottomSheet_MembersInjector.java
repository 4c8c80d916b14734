/*
 * Injects a PaymentViewModelFactory into a VerifyGstBottomSheet. The provider is held in a final
 * field, and each injectMembers call pulls one factory from it and stores that factory in the
 * sheet's customViewModelFactory.
 */
package in.elveza.paymentgst.presetntation;

import dagger.MembersInjector;

import in.elveza.addbank.di.PaymentViewModelFactory;

import javax.inject.Provider;

public final class VerifyGstBottomSheet_MembersInjector implements MembersInjector<VerifyGstBottomSheet> {
  private final Provider<PaymentViewModelFactory> customViewModelFactoryProvider;

  public VerifyGstBottomSheet_MembersInjector(
      Provider<PaymentViewModelFactory> customViewModelFactoryProvider) {
    this.customViewModelFactoryProvider = customViewModelFactoryProvider;
  }

  public static MembersInjector<VerifyGstBottomSheet> create(
      Provider<PaymentViewModelFactory> customViewModelFactoryProvider) {
    return new VerifyGstBottomSheet_MembersInjector(customViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(VerifyGstBottomSheet instance) {
    // The provider is not read until this point, so a failure while building the factory happens
    // during injection, not during create.
    injectCustomViewModelFactory(instance, customViewModelFactoryProvider.get());
  }

  /**
   * Sets the field from a value the caller already has, with no null check, so it can also be used
   * without going through a provider.
   */
  public static void injectCustomViewModelFactory(VerifyGstBottomSheet instance,
      PaymentViewModelFactory customViewModelFactory) {
    instance.customViewModelFactory = customViewModelFactory;
  }
}
