/*
 * Sets the service and event bus fields on an existing DataManager through Dagger's
 * MembersInjector contract, reading one value from each provider per injection and assigning the
 * fields directly, so they must be reachable from this package.
 */
package in.elveza.core;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataManager_MembersInjector implements MembersInjector<DataManager> {
  private final Provider<ElveZaServicev2> elveZaServiceV2Provider;

  private final Provider<Bus> busProvider;

  public DataManager_MembersInjector(Provider<ElveZaServicev2> elveZaServiceV2Provider,
      Provider<Bus> busProvider) {
    this.elveZaServiceV2Provider = elveZaServiceV2Provider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<DataManager> create(
      Provider<ElveZaServicev2> elveZaServiceV2Provider, Provider<Bus> busProvider) {
    return new DataManager_MembersInjector(elveZaServiceV2Provider, busProvider);
  }

  @Override
  public void injectMembers(DataManager instance) {
    injectElveZaServiceV2(instance, elveZaServiceV2Provider.get());
    injectBus(instance, busProvider.get());
  }

  // Public and static so a single field can be set directly from an instance, bypassing the
  // provider.
  public static void injectElveZaServiceV2(DataManager instance,
      ElveZaServicev2 elveZaServiceV2) {
    instance.elveZaServiceV2 = elveZaServiceV2;
  }

  // Like the service injector, this overwrites any bus already held in the field.
  public static void injectBus(DataManager instance, Bus bus) {
    instance.bus = bus;
  }
}
