/*
 * Injects WalletPurchaseHistoryActivity with four values: the context and Otto event bus held by
 * its base activity, an ElveZaServicev2 service, and a WalletViewModuleFactory. injectMembers
 * reads each provider once per call and writes the values in a fixed order, with the base-class
 * fields first through BaseActivity_MembersInjector, then the service, then the factory. The
 * static inject methods each set one field without needing an injector instance.
 */
package in.elveza.wallet.presentation;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.wallet.di.WalletViewModuleFactory;

import javax.inject.Provider;

public final class WalletPurchaseHistoryActivity_MembersInjector implements MembersInjector<WalletPurchaseHistoryActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> serviceProvider;

  private final Provider<WalletViewModuleFactory> factoryProvider;

  public WalletPurchaseHistoryActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> serviceProvider,
      Provider<WalletViewModuleFactory> factoryProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.serviceProvider = serviceProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<WalletPurchaseHistoryActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<ElveZaServicev2> serviceProvider,
      Provider<WalletViewModuleFactory> factoryProvider) {
    return new WalletPurchaseHistoryActivity_MembersInjector(contextProvider, busProvider, serviceProvider, factoryProvider);
  }

  @Override
  public void injectMembers(WalletPurchaseHistoryActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    // These two fields belong to the activity itself, so they are written only after the inherited
    // context and bus.
    injectService(instance, serviceProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectService(WalletPurchaseHistoryActivity instance,
      ElveZaServicev2 service) {
    // Writes the field directly, so it must be reachable from this package.
    instance.service = service;
  }

  public static void injectFactory(WalletPurchaseHistoryActivity instance,
      WalletViewModuleFactory factory) {
    instance.factory = factory;
  }
}
