/*
 * Fills the injected fields of a JournalEntryListActivity from three providers. The context and
 * bus fields of the base activity are set first through the base injector, then this class's own
 * service and bus fields. The static create method only wraps the providers. The two static inject
 * methods can also be called alone with ready values.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class JournalEntryListActivity_MembersInjector implements
    MembersInjector<JournalEntryListActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> serviceProvider;

  public JournalEntryListActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> serviceProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<JournalEntryListActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<ElveZaServicev2> serviceProvider) {
    return new JournalEntryListActivity_MembersInjector(contextProvider, busProvider,
        serviceProvider);
  }

  @Override
  public void injectMembers(JournalEntryListActivity instance) {
    // Base-class fields are set before the subclass fields.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    // busProvider.get() is called twice, here and for the subclass bus field. Both fields share
    // one instance only if that provider returns the same bus each time.
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectService(instance, serviceProvider.get());
    injectBus(instance, busProvider.get());
  }

  /**
   * Assigns the field directly, so service must stay non-private and visible from this package.
   */
  public static void injectService(JournalEntryListActivity instance,
      ElveZaServicev2 service) {
    instance.service = service;
  }

  public static void injectBus(JournalEntryListActivity instance, Bus bus) {
    instance.bus = bus;
  }
}
