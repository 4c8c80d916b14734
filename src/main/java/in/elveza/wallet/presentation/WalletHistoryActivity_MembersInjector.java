/*
 * Fills the injected fields of a WalletHistoryActivity: the context and event bus declared on its
 * base activity, set through BaseActivity_MembersInjector, and its own WalletViewModuleFactory.
 * injectMembers sets all three from the stored providers. The static injectFactory lets a caller
 * set that one field directly.
 */
package in.elveza.wallet.presentation;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.wallet.di.WalletViewModuleFactory;

import javax.inject.Provider;

public final class WalletHistoryActivity_MembersInjector implements MembersInjector<WalletHistoryActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<WalletViewModuleFactory> factoryProvider;

  public WalletHistoryActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<WalletViewModuleFactory> factoryProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<WalletHistoryActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<WalletViewModuleFactory> factoryProvider) {
    return new WalletHistoryActivity_MembersInjector(contextProvider, busProvider, factoryProvider);
  }

  @Override
  public void injectMembers(WalletHistoryActivity instance) {
    // Base-class fields are set before the activity's own factory, and each value is fetched from
    // its provider at injection time.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(WalletHistoryActivity instance,
      WalletViewModuleFactory factory) {
    // A plain field write, so the factory field must be visible from this package and cannot be
    // private.
    instance.factory = factory;
  }
}
