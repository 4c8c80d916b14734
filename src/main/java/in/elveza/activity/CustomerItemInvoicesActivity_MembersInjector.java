/*
 * Sets the activity's injected fields from a Context provider and a Bus provider. injectMembers
 * fills the base-class fields first through BaseActivity_MembersInjector, then the activity's own
 * fields through the static setters below.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class CustomerItemInvoicesActivity_MembersInjector implements MembersInjector<CustomerItemInvoicesActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public CustomerItemInvoicesActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<CustomerItemInvoicesActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new CustomerItemInvoicesActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(CustomerItemInvoicesActivity instance) {
    // Each setter calls get() on its own, so each provider is asked twice per injection.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectContext(instance, contextProvider.get());
    injectBus(instance, busProvider.get());
  }

  /**
   * Public and static, so a single field can be set without a MembersInjector instance.
   */
  public static void injectContext(CustomerItemInvoicesActivity instance, Context context) {
    instance.context = context;
  }

  public static void injectBus(CustomerItemInvoicesActivity instance, Bus bus) {
    instance.bus = bus;
  }
}
