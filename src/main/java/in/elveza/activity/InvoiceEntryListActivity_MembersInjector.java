/*
 * Fills the injectable fields of an InvoiceEntryListActivity from three providers. The constructor
 * and create only store the providers, and no value is fetched until injectMembers runs. The
 * context and the bus then go through the base activity's injector, after which the service and
 * the activity's own bus field are set directly.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class InvoiceEntryListActivity_MembersInjector implements MembersInjector<InvoiceEntryListActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> serviceProvider;

  public InvoiceEntryListActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> serviceProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<InvoiceEntryListActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<ElveZaServicev2> serviceProvider) {
    return new InvoiceEntryListActivity_MembersInjector(contextProvider, busProvider, serviceProvider);
  }

  @Override
  public void injectMembers(InvoiceEntryListActivity instance) {
    // Base-class fields are filled first, so the subclass assignments below run on an instance
    // whose base members are already set.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectService(instance, serviceProvider.get());
    // The bus provider is asked a second time, here for the field this class assigns through its
    // own injectBus.
    injectBus(instance, busProvider.get());
  }

  /**
   * These static setters let a single field be assigned without going through the providers.
   */
  public static void injectService(InvoiceEntryListActivity instance,
      ElveZaServicev2 service) {
    instance.service = service;
  }

  public static void injectBus(InvoiceEntryListActivity instance, Bus bus) {
    instance.bus = bus;
  }
}
