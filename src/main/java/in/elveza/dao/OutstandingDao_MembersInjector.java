/*
 * Implements Dagger's MembersInjector for OutstandingDao. injectMembers takes one value from each
 * provider on every call and writes them into the public bus and context fields, bus first. The
 * static injectBus and injectContext each set a single field directly.
 */
package in.elveza.dao;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OutstandingDao_MembersInjector implements MembersInjector<OutstandingDao> {
  private final Provider<Bus> busProvider;

  private final Provider<Context> contextProvider;

  public OutstandingDao_MembersInjector(Provider<Bus> busProvider,
      Provider<Context> contextProvider) {
    this.busProvider = busProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<OutstandingDao> create(Provider<Bus> busProvider,
      Provider<Context> contextProvider) {
    return new OutstandingDao_MembersInjector(busProvider, contextProvider);
  }

  @Override
  public void injectMembers(OutstandingDao instance) {
    injectBus(instance, busProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectBus(OutstandingDao instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectContext(OutstandingDao instance, Context context) {
    instance.context = context;
  }
}
