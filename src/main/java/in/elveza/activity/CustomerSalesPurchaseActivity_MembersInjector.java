/*
 * Fills the activity's Context and Bus fields from two providers: the base-class fields first
 * through BaseActivity_MembersInjector, then the activity's own fields through the static setters
 * below.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class CustomerSalesPurchaseActivity_MembersInjector implements MembersInjector<CustomerSalesPurchaseActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public CustomerSalesPurchaseActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<CustomerSalesPurchaseActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new CustomerSalesPurchaseActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(CustomerSalesPurchaseActivity instance) {
    // Four get() calls in all: each provider is asked once for the base fields and once again for
    // this class's fields.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectContext(instance, contextProvider.get());
    injectBus(instance, busProvider.get());
  }

  /**
   * Public and static, so a single field can be set without a MembersInjector instance.
   */
  public static void injectContext(CustomerSalesPurchaseActivity instance, Context context) {
    instance.context = context;
  }

  public static void injectBus(CustomerSalesPurchaseActivity instance, Bus bus) {
    instance.bus = bus;
  }
}
