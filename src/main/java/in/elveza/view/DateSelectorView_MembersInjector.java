/*
 * Injects a Bus into DateSelectorView: create wraps a provider, and every injectMembers call
 * fetches one Bus from it and stores it in the instance's bus field through injectBus, which
 * callers can also use directly.
 */
package in.elveza.view;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DateSelectorView_MembersInjector implements MembersInjector<DateSelectorView> {
  private final Provider<Bus> busProvider;

  public DateSelectorView_MembersInjector(Provider<Bus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<DateSelectorView> create(Provider<Bus> busProvider) {
    return new DateSelectorView_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(DateSelectorView instance) {
    injectBus(instance, busProvider.get());
  }

  public static void injectBus(DateSelectorView instance, Bus bus) {
    instance.bus = bus;
  }
}
