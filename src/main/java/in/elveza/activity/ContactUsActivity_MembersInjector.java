/*
 * Fills a ContactUsActivity's injected fields from three providers. The base activity's context
 * and bus are set first, then the activity's own elveZaServicev2 field, with each value taken from
 * its provider when injectMembers is called. The static create method and setter let other
 * generated code build this injector or set the field alone.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class ContactUsActivity_MembersInjector implements MembersInjector<ContactUsActivity> {
  /**
   * The order of the constructor parameters, context, bus and then service, must match the
   * arguments passed in create.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> elveZaServicev2Provider;

  public ContactUsActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServicev2Provider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.elveZaServicev2Provider = elveZaServicev2Provider;
  }

  public static MembersInjector<ContactUsActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServicev2Provider) {
    return new ContactUsActivity_MembersInjector(contextProvider, busProvider, elveZaServicev2Provider);}

  @Override
  public void injectMembers(ContactUsActivity instance) {
    // The inherited context and bus are set before the activity's own field, so both are present
    // once injection returns.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    // ContactUsActivity.onCreate calls this injection before it first uses the context or
    // elveZaServicev2.
    injectElveZaServicev2(instance, elveZaServicev2Provider.get());
  }

  /**
   * Writes the field directly, so elveZaServicev2 on the activity must stay reachable from
   * this package and cannot be private.
   */
  public static void injectElveZaServicev2(ContactUsActivity instance,
      ElveZaServicev2 elveZaServicev2) {
    instance.elveZaServicev2 = elveZaServicev2;
  }
}
