/*
 * A Dagger MembersInjector for OrderPendingCalculation. It holds Context and Bus providers, and
 * injectMembers takes one value from each and writes it straight into the instance's fields. The
 * static inject methods let a component set either field on its own with a value it already has.
 */
package in.elveza.async;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderPendingCalculation_MembersInjector implements MembersInjector<OrderPendingCalculation> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public OrderPendingCalculation_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<OrderPendingCalculation> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    return new OrderPendingCalculation_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(OrderPendingCalculation instance) {
    // Context is assigned before Bus, and each call asks both providers again.
    injectContext(instance, contextProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectContext(OrderPendingCalculation instance, Context context) {
    instance.context = context;
  }

  public static void injectBus(OrderPendingCalculation instance, Bus bus) {
    instance.bus = bus;
  }
}
