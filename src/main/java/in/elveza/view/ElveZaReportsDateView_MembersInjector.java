/*
 * Supplies ElveZaReportsDateView's Bus dependency. injectMembers asks the provider for a Bus on
 * every call and writes it through injectBus. create is a static factory equivalent to the
 * constructor.
 */
package in.elveza.view;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ElveZaReportsDateView's bus field, which is why that field cannot be private.
 */
public final class ElveZaReportsDateView_MembersInjector
    implements MembersInjector<ElveZaReportsDateView> {
  private final Provider<Bus> busProvider;

  public ElveZaReportsDateView_MembersInjector(Provider<Bus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<ElveZaReportsDateView> create(Provider<Bus> busProvider) {
    return new ElveZaReportsDateView_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(ElveZaReportsDateView instance) {
    injectBus(instance, busProvider.get());
  }

  /**
   * Can be called directly to assign a specific Bus without going through a provider.
   */
  public static void injectBus(ElveZaReportsDateView instance, Bus bus) {
    instance.bus = bus;
  }
}
