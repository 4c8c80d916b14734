/*
 * Fills the injectable fields of SubscriptionCompaniesActivity. injectMembers sets the base
 * activity's context and bus, then the activity's service field, then its own bus field, with a
 * provider get for each field. Static setters assign a single field each, so other code can set
 * one field without creating this injector.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class SubscriptionCompaniesActivity_MembersInjector implements MembersInjector<SubscriptionCompaniesActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> elveZaServiceV2Provider;

  public SubscriptionCompaniesActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.elveZaServiceV2Provider = elveZaServiceV2Provider;
  }

  public static MembersInjector<SubscriptionCompaniesActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    return new SubscriptionCompaniesActivity_MembersInjector(contextProvider, busProvider, elveZaServiceV2Provider);
  }

  @Override
  public void injectMembers(SubscriptionCompaniesActivity instance) {
    // Base-class fields come first; the bus provider is read twice, once for BaseActivity and once
    // for the subclass's bus field.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectElveZaServiceV2(instance, elveZaServiceV2Provider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectElveZaServiceV2(SubscriptionCompaniesActivity instance,
      ElveZaServicev2 elveZaServiceV2) {
    instance.elveZaServiceV2 = elveZaServiceV2;
  }

  /**
   * Sets the subclass's own bus field, which is separate from the one BaseActivity_MembersInjector
   * sets.
   */
  public static void injectBus(SubscriptionCompaniesActivity instance, Bus bus) {
    instance.bus = bus;
  }
}
