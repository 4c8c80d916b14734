/*
 * Fills the dependency fields of an InventoryVoucherEntryListActivity from three providers. The
 * context and bus fields it inherits are set through BaseActivity_MembersInjector, then its own
 * service and bus fields are set by the static helpers below.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class InventoryVoucherEntryListActivity_MembersInjector implements MembersInjector<InventoryVoucherEntryListActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> serviceProvider;

  public InventoryVoucherEntryListActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> serviceProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<InventoryVoucherEntryListActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<ElveZaServicev2> serviceProvider) {
    return new InventoryVoucherEntryListActivity_MembersInjector(contextProvider, busProvider, serviceProvider);
  }

  @Override
  public void injectMembers(InventoryVoucherEntryListActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectService(instance, serviceProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectService(InventoryVoucherEntryListActivity instance,
      ElveZaServicev2 service) {
    instance.service = service;
  }

  /**
   * Static, so a single field can be assigned from any activity instance and bus without building
   * an injector.
   */
  public static void injectBus(InventoryVoucherEntryListActivity instance, Bus bus) {
    instance.bus = bus;
  }
}
