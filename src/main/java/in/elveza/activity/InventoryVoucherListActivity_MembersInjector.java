/*
 * Dagger member injector that fills the list activity's injected fields from providers.
 * injectMembers first sets the context and bus fields declared on the base activity, then the
 * activity's own public bus field, asking the bus provider once for each.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class InventoryVoucherListActivity_MembersInjector implements MembersInjector<InventoryVoucherListActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public InventoryVoucherListActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<InventoryVoucherListActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new InventoryVoucherListActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(InventoryVoucherListActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    // The activity declares its own bus field, so that field is set separately from the base class
    // one.
    injectBus(instance, busProvider.get());
  }

  public static void injectBus(InventoryVoucherListActivity instance, Bus bus) {
    instance.bus = bus;
  }
}
