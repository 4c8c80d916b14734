/*
 * Gives WalletPurchaseHistoryDetailBottomSheetFragment its WalletViewModuleFactory and nothing
 * else. The provider is stored at construction and read only when injectMembers runs.
 */
package in.elveza.wallet.presentation;

import dagger.MembersInjector;

import in.elveza.wallet.di.WalletViewModuleFactory;

import javax.inject.Provider;

public final class WalletPurchaseHistoryDetailBottomSheetFragment_MembersInjector implements MembersInjector<WalletPurchaseHistoryDetailBottomSheetFragment> {
  private final Provider<WalletViewModuleFactory> factoryProvider;

  public WalletPurchaseHistoryDetailBottomSheetFragment_MembersInjector(
      Provider<WalletViewModuleFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<WalletPurchaseHistoryDetailBottomSheetFragment> create(
      Provider<WalletViewModuleFactory> factoryProvider) {
    return new WalletPurchaseHistoryDetailBottomSheetFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(WalletPurchaseHistoryDetailBottomSheetFragment instance) {
    // One provider lookup per call; a provider that makes a new factory each time gives every
    // injected fragment its own instance.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(WalletPurchaseHistoryDetailBottomSheetFragment instance,
      WalletViewModuleFactory factory) {
    // Assigns straight into the fragment's field, so that field has package or wider access.
    instance.factory = factory;
  }
}
