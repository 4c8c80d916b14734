/*
 * Fills the injected members of DataEntryEmailConfigurationActivity from three providers: first
 * context and bus through ActivityBase's own injectors, then elveZaServiceV2 directly.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.ActivityBase_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class DataEntryEmailConfigurationActivity_MembersInjector
    implements MembersInjector<DataEntryEmailConfigurationActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> elveZaServiceV2Provider;

  /**
   * Holds the providers without calling them; values are fetched only when injectMembers runs.
   */
  public DataEntryEmailConfigurationActivity_MembersInjector(
      Provider<Context> contextProvider,
      Provider<Bus> busProvider,
      Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.elveZaServiceV2Provider = elveZaServiceV2Provider;
  }

  /**
   * Builds the same injector as the constructor.
   */
  public static MembersInjector<DataEntryEmailConfigurationActivity> create(
      Provider<Context> contextProvider,
      Provider<Bus> busProvider,
      Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    return new DataEntryEmailConfigurationActivity_MembersInjector(
        contextProvider, busProvider, elveZaServiceV2Provider);
  }

  /**
   * Each provider is queried once per call, and the base-class fields are set before the service
   * field.
   */
  @Override
  public void injectMembers(DataEntryEmailConfigurationActivity instance) {
    ActivityBase_MembersInjector.injectContext(instance, contextProvider.get());
    ActivityBase_MembersInjector.injectBus(instance, busProvider.get());
    injectElveZaServiceV2(instance, elveZaServiceV2Provider.get());
  }

  /**
   * Assigns the field directly, so elveZaServiceV2 must stay visible within this package.
   */
  public static void injectElveZaServiceV2(
      DataEntryEmailConfigurationActivity instance, ElveZaServicev2 elveZaServiceV2) {
    instance.elveZaServiceV2 = elveZaServiceV2;
  }
}
