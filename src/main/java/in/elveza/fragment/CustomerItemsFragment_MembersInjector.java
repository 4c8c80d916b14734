/*
 * Fills a CustomerItemsFragment's injected fields from two providers. injectMembers sets the
 * base-class context and bus first, then the subclass's own context and bus fields.
 */
package in.elveza.fragment;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.FragmentBase_MembersInjector;

import javax.inject.Provider;

public final class CustomerItemsFragment_MembersInjector implements MembersInjector<CustomerItemsFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public CustomerItemsFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  /**
   * Static factory that does nothing beyond calling the constructor with the same providers.
   */
  public static MembersInjector<CustomerItemsFragment> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    return new CustomerItemsFragment_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(CustomerItemsFragment instance) {
    // get() is called once per field, so the base and subclass fields receive the same Context or
    // Bus only if the provider returns the same object each time.
    FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
    FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
    injectContext(instance, contextProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectContext(in.elveza.fragment.CustomerItemsFragment instance,
      Context context) {
    instance.context = context;
  }

  public static void injectBus(in.elveza.fragment.CustomerItemsFragment instance, Bus bus) {
    instance.bus = bus;
  }
}
