/*
 * Dagger members injector for OrderActivity: injectMembers fills the base class's context and bus
 * through BaseActivity_MembersInjector, then sets OrderActivity's own public bus field.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderActivity_MembersInjector implements MembersInjector<OrderActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public OrderActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<OrderActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    return new OrderActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(OrderActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    // busProvider.get() is called twice, so both bus fields hold the same Bus only if the provider
    // returns a shared instance.
    injectBus(instance, busProvider.get());
  }

  public static void injectBus(OrderActivity instance, Bus bus) {
    instance.bus = bus;
  }
}
