/*
 * Sets the activity's injected fields from three providers. The context and bus go through the
 * base activity's injector, then the service and this class's own bus field are set. Each
 * injectMembers call asks the providers anew, so the providers' scope decides whether instances
 * are shared.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class StockItemEntryListActivity_MembersInjector implements MembersInjector<StockItemEntryListActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> serviceProvider;

  public StockItemEntryListActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> serviceProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<StockItemEntryListActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<ElveZaServicev2> serviceProvider) {
    return new StockItemEntryListActivity_MembersInjector(contextProvider, busProvider, serviceProvider);
  }

  @Override
  public void injectMembers(StockItemEntryListActivity instance) {
    // The bus provider is asked twice, so the base and subclass bus fields hold the same instance
    // only if the provider returns one.
    BaseActivity_MembersInjector.injectContext(instance, this.contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, this.busProvider.get());
    injectService(instance, this.serviceProvider.get());
    injectBus(instance, this.busProvider.get());
  }

  /**
   * Static setters let a single field be set without going through injectMembers.
   */
  public static void injectService(StockItemEntryListActivity instance,
      ElveZaServicev2 service) {
    instance.service = service;
  }

  public static void injectBus(StockItemEntryListActivity instance, Bus bus) {
    instance.bus = bus;
  }
}
