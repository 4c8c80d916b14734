/*
 * Fills a ReceivablePayableFragment's injected fields: context and bus go through the fragment
 * base injector, then this class's static methods set the ElveZaServicev2 service and the
 * view-model factory. Providers are queried on each injectMembers call, in the order context, bus,
 * service, factory.
 */
package in.elveza.outstanding;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.fragment.common.CustomViewModelFactory;
import in.elveza.framework.FragmentBase_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class ReceivablePayableFragment_MembersInjector implements MembersInjector<ReceivablePayableFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> serviceProvider;

  private final Provider<CustomViewModelFactory> factoryProvider;

  public ReceivablePayableFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> serviceProvider,
      Provider<CustomViewModelFactory> factoryProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.serviceProvider = serviceProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ReceivablePayableFragment> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> serviceProvider,
      Provider<CustomViewModelFactory> factoryProvider) {
    return new ReceivablePayableFragment_MembersInjector(contextProvider, busProvider, serviceProvider, factoryProvider);
  }

  /**
   * Each get() runs on every call, so whether a fragment shares its service or factory with other
   * objects depends on how those types are bound in the component.
   */
  @Override
  public void injectMembers(ReceivablePayableFragment instance) {
    FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
    FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
    injectService(instance, serviceProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Assigns the service field directly, so it can be called outside injectMembers with any
   * ElveZaServicev2 instance.
   */
  public static void injectService(ReceivablePayableFragment instance,
      ElveZaServicev2 service) {
    instance.service = service;
  }

  public static void injectFactory(ReceivablePayableFragment instance,
      CustomViewModelFactory factory) {
    instance.factory = factory;
  }
}
