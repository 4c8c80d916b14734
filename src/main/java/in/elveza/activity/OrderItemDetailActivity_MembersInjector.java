/*
 * Dagger MembersInjector for OrderItemDetailActivity that sets only the base-class context and
 * bus, taking a new value from each provider on every injectMembers call.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class OrderItemDetailActivity_MembersInjector implements MembersInjector<OrderItemDetailActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public OrderItemDetailActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<OrderItemDetailActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new OrderItemDetailActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(OrderItemDetailActivity instance) {
    // Both go through the base-class injector, since this injector handles no fields declared in
    // OrderItemDetailActivity itself.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
  }
}
