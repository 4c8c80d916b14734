/*
 * Injects CustomerTransactionsActivity from three providers: Context, Bus and ElveZaServicev2.
 * injectMembers sets the base class's context and bus through BaseActivity_MembersInjector, then
 * the activity's own elveZaServicev2 and bus fields. Unlike the other two injectors, it has no
 * context setter of its own, so here context is written only through the base setter.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class CustomerTransactionsActivity_MembersInjector implements MembersInjector<CustomerTransactionsActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  /**
   * Source of the value written to the activity's elveZaServicev2 field.
   */
  private final Provider<ElveZaServicev2> elveZaServicev2Provider;

  public CustomerTransactionsActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServicev2Provider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.elveZaServicev2Provider = elveZaServicev2Provider;
  }

  public static MembersInjector<CustomerTransactionsActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<ElveZaServicev2> elveZaServicev2Provider) {
    return new CustomerTransactionsActivity_MembersInjector(contextProvider, busProvider, elveZaServicev2Provider);
  }

  @Override
  public void injectMembers(CustomerTransactionsActivity instance) {
    // Base fields first, then the activity's own; the bus provider is asked twice and the service
    // provider once.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectElveZaServicev2(instance, elveZaServicev2Provider.get());
    injectBus(instance, busProvider.get());
  }

  /**
   * Public and static, so the service field can be set on its own without an injector instance.
   */
  public static void injectElveZaServicev2(CustomerTransactionsActivity instance,
      ElveZaServicev2 elveZaServicev2) {
    instance.elveZaServicev2 = elveZaServicev2;
  }

  public static void injectBus(CustomerTransactionsActivity instance, Bus bus) {
    instance.bus = bus;
  }
}
