/*
 * Fills the injected fields of an OrdersSettingActivity from three providers: context and bus
 * through the base activity's static injectors, then the activity's own service field. Each
 * provider is asked once per injectMembers call, so the provider decides whether instances are
 * shared. onCreate triggers this through Injector.getComponent().inject before it uses context or
 * service.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class OrdersSettingActivity_MembersInjector implements MembersInjector<OrdersSettingActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> serviceProvider;

  public OrdersSettingActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> serviceProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<OrdersSettingActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> serviceProvider) {
    return new OrdersSettingActivity_MembersInjector(contextProvider, busProvider, serviceProvider);
  }

  @Override
  public void injectMembers(OrdersSettingActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectService(instance, serviceProvider.get());
  }

  /**
   * Static so the service field can be set alone, for example with a replacement service, without
   * touching context or bus.
   */
  public static void injectService(OrdersSettingActivity instance,
      ElveZaServicev2 service) {
    instance.service = service;
  }
}
