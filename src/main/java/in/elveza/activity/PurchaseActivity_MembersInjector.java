/*
 * Fills a PurchaseActivity's injected fields from three Dagger providers. injectMembers takes one
 * value from each provider, passes the context and bus to the base class's injector, and then sets
 * the activity's own service field.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class PurchaseActivity_MembersInjector implements MembersInjector<PurchaseActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> elveZaServiceV2Provider;

  /**
   * The providers are only stored here; nothing is resolved until injectMembers calls get on each
   * one.
   */
  public PurchaseActivity_MembersInjector(Provider<Context> contextProvider, Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.elveZaServiceV2Provider = elveZaServiceV2Provider;
  }

  public static MembersInjector<PurchaseActivity> create(Provider<Context> contextProvider, Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    return new PurchaseActivity_MembersInjector(contextProvider, busProvider, elveZaServiceV2Provider);
  }

  @Override
  public void injectMembers(PurchaseActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    // The base-class fields are set first, and the field declared on PurchaseActivity is set last.
    injectElveZaServiceV2(instance, elveZaServiceV2Provider.get());
  }

  /**
   * Static, so it can set this one field without an injector instance; it writes the field
   * directly and keeps no state.
   */
  public static void injectElveZaServiceV2(PurchaseActivity instance,
      ElveZaServicev2 elveZaServiceV2) {
    instance.elveZaServiceV2 = elveZaServiceV2;
  }
}
