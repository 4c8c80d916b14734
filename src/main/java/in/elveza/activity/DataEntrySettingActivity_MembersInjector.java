/*
 * Fills the injected fields of DataEntrySettingActivity from three providers. The base activity's
 * helpers set context and bus, and injectElveZaServiceV2 sets the service. Each injectMembers call
 * asks every provider for one value, in the order context, bus, service.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class DataEntrySettingActivity_MembersInjector implements MembersInjector<DataEntrySettingActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> elveZaServiceV2Provider;

  /**
   * Only stores the providers; no value is fetched until injectMembers runs.
   */
  public DataEntrySettingActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.elveZaServiceV2Provider = elveZaServiceV2Provider;
  }

  @Override
  public void injectMembers(DataEntrySettingActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectElveZaServiceV2(instance, elveZaServiceV2Provider.get());
  }

  /**
   * Static factory equivalent to calling the constructor with the same three providers.
   */
  public static MembersInjector<DataEntrySettingActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    return new DataEntrySettingActivity_MembersInjector(contextProvider, busProvider, elveZaServiceV2Provider);
  }

  /**
   * Assigns the field directly, so elveZaServiceV2 cannot be private.
   */
  public static void injectElveZaServiceV2(DataEntrySettingActivity instance,
      ElveZaServicev2 elveZaServiceV2) {
    instance.elveZaServiceV2 = elveZaServiceV2;
  }
}
