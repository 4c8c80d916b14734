/*
 * Sets the payment sheet's customViewModelFactory field from a PaymentViewModelFactory provider.
 * create and the constructor only store the provider. The factory is fetched when injectMembers
 * runs, once per call, and passed to injectCustomViewModelFactory. That method writes the field
 * directly, so the field must be visible from this package.
 */
package in.elveza.fragment;

import dagger.MembersInjector;

import in.elveza.addbank.di.PaymentViewModelFactory;

import javax.inject.Provider;

public final class StartPaymentBottomSheetFragment_MembersInjector implements
    MembersInjector<StartPaymentBottomSheetFragment> {
  private final Provider<PaymentViewModelFactory> customViewModelFactoryProvider;

  public StartPaymentBottomSheetFragment_MembersInjector(
      Provider<PaymentViewModelFactory> customViewModelFactoryProvider) {
    this.customViewModelFactoryProvider = customViewModelFactoryProvider;
  }

  public static MembersInjector<StartPaymentBottomSheetFragment> create(
      Provider<PaymentViewModelFactory> customViewModelFactoryProvider) {
    return new StartPaymentBottomSheetFragment_MembersInjector(customViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(StartPaymentBottomSheetFragment instance) {
    injectCustomViewModelFactory(instance, customViewModelFactoryProvider.get());
  }

  public static void injectCustomViewModelFactory(StartPaymentBottomSheetFragment instance,
      PaymentViewModelFactory customViewModelFactory) {
    instance.customViewModelFactory = customViewModelFactory;
  }
}
