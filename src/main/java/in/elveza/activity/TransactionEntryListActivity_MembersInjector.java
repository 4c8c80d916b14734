/*
 * Dagger injector that fills the activity's injected fields from three providers. injectMembers
 * first sets the base activity's context and bus, then this class's service and bus. It asks
 * busProvider twice, once for each bus field.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class TransactionEntryListActivity_MembersInjector
    implements MembersInjector<TransactionEntryListActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> serviceProvider;

  public TransactionEntryListActivity_MembersInjector(
      Provider<Context> contextProvider,
      Provider<Bus> busProvider,
      Provider<ElveZaServicev2> serviceProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Factory that Dagger calls to build the injector from the three providers.
   */
  public static MembersInjector<TransactionEntryListActivity> create(
      Provider<Context> contextProvider,
      Provider<Bus> busProvider,
      Provider<ElveZaServicev2> serviceProvider) {
    return new TransactionEntryListActivity_MembersInjector(
        contextProvider, busProvider, serviceProvider);
  }

  @Override
  public void injectMembers(TransactionEntryListActivity instance) {
    // The base class fields are set first, then this class's own fields.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectService(instance, serviceProvider.get());
    injectBus(instance, busProvider.get());
  }

  /**
   * Assigns the field directly, which only works because the field is not private.
   */
  public static void injectService(
      TransactionEntryListActivity instance, ElveZaServicev2 service) {
    instance.service = service;
  }

  public static void injectBus(TransactionEntryListActivity instance, Bus bus) {
    instance.bus = bus;
  }
}
