/*
 * Supplies a DateFilterView with an Otto event Bus and a Context, each taken from its own
 * provider. injectMembers fetches both values again on every call and sets the bus before the
 * context. The static helpers set either field alone, without a provider.
 */
package in.elveza.view;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DateFilterView_MembersInjector implements MembersInjector<DateFilterView> {
  private final Provider<Bus> busProvider;

  private final Provider<Context> contextProvider;

  public DateFilterView_MembersInjector(Provider<Bus> busProvider,
      Provider<Context> contextProvider) {
    this.busProvider = busProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<DateFilterView> create(Provider<Bus> busProvider,
      Provider<Context> contextProvider) {
    return new DateFilterView_MembersInjector(busProvider, contextProvider);
  }

  @Override
  public void injectMembers(DateFilterView instance) {
    injectBus(instance, busProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectBus(DateFilterView instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectContext(DateFilterView instance, Context context) {
    instance.context = context;
  }
}
