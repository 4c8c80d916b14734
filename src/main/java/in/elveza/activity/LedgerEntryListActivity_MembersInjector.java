/*
 * Fills a LedgerEntryListActivity's injected fields from three providers. The context and bus go
 * through the shared base-activity setters, then the service and a bus go through this class's own
 * setters. Each provider is asked for a value at the moment injectMembers runs, so
 * busProvider.get() is called twice on every injection.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class LedgerEntryListActivity_MembersInjector implements MembersInjector<LedgerEntryListActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> serviceProvider;

  public LedgerEntryListActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> serviceProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the result typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<LedgerEntryListActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> serviceProvider) {
    return new LedgerEntryListActivity_MembersInjector(contextProvider, busProvider, serviceProvider);
  }

  @Override
  public void injectMembers(LedgerEntryListActivity instance) {
    // Base-class fields are assigned before the subclass fields.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectService(instance, serviceProvider.get());
    // A second busProvider.get() result is written through this class's injectBus after the
    // base-class setter already got one; whether both calls yield one instance depends on the
    // provider's scope.
    injectBus(instance, busProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance; it assigns directly with no null
   * check.
   */
  public static void injectService(LedgerEntryListActivity instance, ElveZaServicev2 service) {
    instance.service = service;
  }

  public static void injectBus(LedgerEntryListActivity instance, Bus bus) {
    instance.bus = bus;
  }
}
