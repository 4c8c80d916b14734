/*
 * A Dagger MembersInjector for CustomerLastSaleCalculation. It holds one provider each for Context
 * and Bus, and injectMembers takes a value from each and writes it into the instance's public
 * fields. The static inject methods let a component set one field directly with a value it already
 * holds.
 */
package in.elveza.async;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerLastSaleCalculation_MembersInjector implements MembersInjector<CustomerLastSaleCalculation> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public CustomerLastSaleCalculation_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<CustomerLastSaleCalculation> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new CustomerLastSaleCalculation_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(CustomerLastSaleCalculation instance) {
    // Context is set before Bus. Each call asks the provider again, so the provider's scope
    // decides whether tasks share instances.
    injectContext(instance, contextProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectContext(CustomerLastSaleCalculation instance, Context context) {
    instance.context = context;
  }

  public static void injectBus(CustomerLastSaleCalculation instance, Bus bus) {
    instance.bus = bus;
  }
}
