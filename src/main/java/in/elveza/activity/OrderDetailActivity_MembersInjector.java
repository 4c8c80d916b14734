/*
 * Fills OrderDetailActivity's injected fields from two providers. Context and bus are set through
 * the base activity's injectors, and then bus is set again into this class's public field, with a
 * separate provider call for each.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class OrderDetailActivity_MembersInjector implements MembersInjector<OrderDetailActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public OrderDetailActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<OrderDetailActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    return new OrderDetailActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(OrderDetailActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectBus(instance, busProvider.get());
  }

  /**
   * Assigns the public bus field directly; injectMembers uses it after the base injectors.
   */
  public static void injectBus(OrderDetailActivity instance, Bus bus) {
    instance.bus = bus;
  }
}
