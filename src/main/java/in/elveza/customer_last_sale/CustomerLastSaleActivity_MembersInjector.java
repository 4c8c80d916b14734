/*
 * Fills CustomerLastSaleActivity's injected members: the context and bus through the base activity
 * helpers, then the view-model factory field. Each injectMembers call takes one instance from each
 * provider.
 */
package in.elveza.customer_last_sale;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.fragment.common.CustomViewModelFactory;
import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class CustomerLastSaleActivity_MembersInjector implements MembersInjector<CustomerLastSaleActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<CustomViewModelFactory> factoryProvider;

  public CustomerLastSaleActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<CustomViewModelFactory> factoryProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<CustomerLastSaleActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<CustomViewModelFactory> factoryProvider) {
    return new CustomerLastSaleActivity_MembersInjector(contextProvider, busProvider, factoryProvider);
  }

  @Override
  public void injectMembers(CustomerLastSaleActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    // The factory is set after the base members and must be in place before onCreate builds the
    // ViewModelProvider.
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Writes the public factory field directly, so it can also be called without an injector
   * instance.
   */
  public static void injectFactory(CustomerLastSaleActivity instance, CustomViewModelFactory factory) {
    instance.factory = factory;
  }
}
