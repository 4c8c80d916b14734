/*
 * Dagger MembersInjector for OrderEntryListActivity: injectMembers fills the base-class context
 * and bus, then this class's own service and bus fields. The static inject methods each set a
 * single field and can be called on their own.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class OrderEntryListActivity_MembersInjector implements MembersInjector<OrderEntryListActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> serviceProvider;

  public OrderEntryListActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> serviceProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<OrderEntryListActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<ElveZaServicev2> serviceProvider) {
    return new OrderEntryListActivity_MembersInjector(contextProvider, busProvider, serviceProvider);
  }

  @Override
  public void injectMembers(OrderEntryListActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectService(instance, serviceProvider.get());
    // busProvider.get() runs a second time for this class's own bus field; whether it returns the
    // same object as the base-class call depends on the provider's scope.
    injectBus(instance, busProvider.get());
  }

  /**
   * Assigns directly to the field, with no null check.
   */
  public static void injectService(OrderEntryListActivity instance, ElveZaServicev2 service) {
    instance.service = service;
  }

  public static void injectBus(OrderEntryListActivity instance, Bus bus) {
    instance.bus = bus;
  }
}
