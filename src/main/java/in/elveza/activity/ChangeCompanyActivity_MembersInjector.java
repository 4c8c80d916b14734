/*
 * Fills a ChangeCompanyActivity's injected fields from three providers. injectMembers first sets
 * the context and bus declared on the base activity through BaseActivity_MembersInjector, then
 * sets the service and the activity's own bus field. The static inject methods let each field be
 * set on its own, without building the injector.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class ChangeCompanyActivity_MembersInjector implements MembersInjector<ChangeCompanyActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> elveZaServiceV2Provider;

  public ChangeCompanyActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.elveZaServiceV2Provider = elveZaServiceV2Provider;
  }

  /**
   * Static factory that does the same as the constructor, so callers can get the injector as a
   * plain MembersInjector.
   */
  public static MembersInjector<ChangeCompanyActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    return new ChangeCompanyActivity_MembersInjector(contextProvider, busProvider, elveZaServiceV2Provider);
  }

  @Override
  public void injectMembers(ChangeCompanyActivity instance) {
    // Base-class fields are filled before the subclass fields, so both levels of the activity are
    // populated in one call.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectElveZaServiceV2(instance, elveZaServiceV2Provider.get());
    // busProvider.get() is called a second time here, so the base-class bus and this bus field get
    // whatever the provider returns on each call; they share one instance only if the provider is
    // scoped to return the same object.
    injectBus(instance, busProvider.get());
  }

  public static void injectElveZaServiceV2(ChangeCompanyActivity instance,
      ElveZaServicev2 elveZaServiceV2) {
    instance.elveZaServiceV2 = elveZaServiceV2;
  }

  public static void injectBus(ChangeCompanyActivity instance, Bus bus) {
    instance.bus = bus;
  }
}
