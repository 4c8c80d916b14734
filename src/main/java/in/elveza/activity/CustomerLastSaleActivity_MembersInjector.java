/*
 * Sets the context and event bus that CustomerLastSaleActivity inherits from ActivityBase, using
 * the two providers given at construction; create is a static shortcut for the constructor.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.ActivityBase_MembersInjector;

import javax.inject.Provider;

public final class CustomerLastSaleActivity_MembersInjector implements MembersInjector<CustomerLastSaleActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public CustomerLastSaleActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<CustomerLastSaleActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new CustomerLastSaleActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(CustomerLastSaleActivity instance) {
    ActivityBase_MembersInjector.injectContext(instance, contextProvider.get());
    ActivityBase_MembersInjector.injectBus(instance, busProvider.get());
  }
}
