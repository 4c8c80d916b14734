/*
 * Injects DateSelectView's bus: create wraps a Bus provider, and each injectMembers call takes one
 * Bus from it and assigns it to the public field that the view registers on attach and unregisters
 * on detach.
 */
package in.elveza.view;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DateSelectView_MembersInjector implements MembersInjector<DateSelectView> {
  private final Provider<Bus> busProvider;

  public DateSelectView_MembersInjector(Provider<Bus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<DateSelectView> create(Provider<Bus> busProvider) {
    return new DateSelectView_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(DateSelectView instance) {
    injectBus(instance, busProvider.get());
  }

  public static void injectBus(DateSelectView instance, Bus bus) {
    instance.bus = bus;
  }
}
