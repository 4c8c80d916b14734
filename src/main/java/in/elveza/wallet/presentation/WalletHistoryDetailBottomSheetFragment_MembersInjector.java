/*
 * Injects only the WalletViewModuleFactory field of WalletHistoryDetailBottomSheetFragment. Unlike
 * the activity injectors, it sets no context or bus.
 */
package in.elveza.wallet.presentation;

import dagger.MembersInjector;

import in.elveza.wallet.di.WalletViewModuleFactory;

import javax.inject.Provider;

public final class WalletHistoryDetailBottomSheetFragment_MembersInjector implements MembersInjector<WalletHistoryDetailBottomSheetFragment> {
  private final Provider<WalletViewModuleFactory> factoryProvider;

  public WalletHistoryDetailBottomSheetFragment_MembersInjector(
      Provider<WalletViewModuleFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<WalletHistoryDetailBottomSheetFragment> create(
      Provider<WalletViewModuleFactory> factoryProvider) {
    return new WalletHistoryDetailBottomSheetFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(WalletHistoryDetailBottomSheetFragment instance) {
    // The factory is fetched from its provider on each injection, so injecting twice may assign a
    // different instance, depending on that provider.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(WalletHistoryDetailBottomSheetFragment instance,
      WalletViewModuleFactory factory) {
    // A direct assignment, so the fragment's field cannot be private.
    instance.factory = factory;
  }
}
