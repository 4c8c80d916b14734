/*
 * Gives a DeviceListActivity its Context and Bus through the BaseActivity helpers and its
 * ElveZaServicev2 field through injectElveZaServiceV2. Each injectMembers call takes one value
 * from each of the three providers. This must run before the activity uses elveZaServiceV2, which
 * onCreate reaches through getDeviceList.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class DeviceListActivity_MembersInjector implements MembersInjector<DeviceListActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> elveZaServiceV2Provider;

  public DeviceListActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.elveZaServiceV2Provider = elveZaServiceV2Provider;
  }

  /**
   * A static factory that builds the same injector as the constructor.
   */
  public static MembersInjector<DeviceListActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    return new DeviceListActivity_MembersInjector(
        contextProvider, busProvider, elveZaServiceV2Provider);
  }

  @Override
  public void injectMembers(DeviceListActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    // Base-class members are set first, then the activity's own service field.
    injectElveZaServiceV2(instance, elveZaServiceV2Provider.get());
  }

  /**
   * Static so the field can be set without an injector instance; it only works because
   * elveZaServiceV2 is not private.
   */
  public static void injectElveZaServiceV2(DeviceListActivity instance, ElveZaServicev2 elveZaServiceV2) {
    instance.elveZaServiceV2 = elveZaServiceV2;
  }
}
