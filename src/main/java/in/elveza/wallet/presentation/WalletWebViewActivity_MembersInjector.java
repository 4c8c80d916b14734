/*
 * Injects WalletWebViewActivity with the context and event bus from its base activity and an
 * ElveZaServicev2 service. Of the wallet activity injectors shown here, it is the only one with no
 * WalletViewModuleFactory, so this activity gets no view-model factory through injection.
 */
package in.elveza.wallet.presentation;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class WalletWebViewActivity_MembersInjector implements MembersInjector<WalletWebViewActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> serviceProvider;

  public WalletWebViewActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> serviceProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<WalletWebViewActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> serviceProvider) {
    return new WalletWebViewActivity_MembersInjector(contextProvider, busProvider, serviceProvider);
  }

  @Override
  public void injectMembers(WalletWebViewActivity instance) {
    // Context and bus go through BaseActivity_MembersInjector because those fields are declared on
    // the base class, not on this activity.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectService(instance, serviceProvider.get());
  }

  public static void injectService(WalletWebViewActivity instance, ElveZaServicev2 service) {
    // A direct write, so the service field must not be private.
    instance.service = service;
  }
}
