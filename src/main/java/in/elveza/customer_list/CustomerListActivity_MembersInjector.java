/*
 * Fills the dependencies of a CustomerListActivity instance from four Dagger providers,
 * implementing Dagger's MembersInjector interface. The constructor, or the static create method,
 * only stores the providers. injectMembers then takes one value from each provider and assigns it
 * to a field of the activity.
 */
package in.elveza.customer_list;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.fragment.common.CustomViewModelFactory;
import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class CustomerListActivity_MembersInjector implements MembersInjector<CustomerListActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> serviceProvider;

  private final Provider<CustomViewModelFactory> factoryProvider;

  public CustomerListActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> serviceProvider,
      Provider<CustomViewModelFactory> factoryProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.serviceProvider = serviceProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<CustomerListActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> serviceProvider,
      Provider<CustomViewModelFactory> factoryProvider) {
    return new CustomerListActivity_MembersInjector(contextProvider, busProvider, serviceProvider,
        factoryProvider);
  }

  @Override
  public void injectMembers(CustomerListActivity instance) {
    // Fields declared by the base activity are filled first through its own injector, then this
    // activity's service and factory fields; each provider's get() is called once per
    // injectMembers call.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectService(instance, serviceProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Public and static, so it can set the field without an injector instance; it assigns the given
   * value as is.
   */
  public static void injectService(CustomerListActivity instance,
      ElveZaServicev2 service) {
    instance.service = service;
  }

  public static void injectFactory(CustomerListActivity instance,
      CustomViewModelFactory factory) {
    instance.factory = factory;
  }
}
