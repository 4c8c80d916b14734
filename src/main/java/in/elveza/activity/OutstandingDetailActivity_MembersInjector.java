/*
 * Supplies an OutstandingDetailActivity with its dependencies. The base-class injector sets the
 * context and event bus, and the service object goes into the activity's own field. create and the
 * constructor only keep the three providers. Nothing is fetched until injectMembers, which calls
 * get on each provider once per injection, in the order context, bus, service.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.ActivityBase_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class OutstandingDetailActivity_MembersInjector implements MembersInjector<OutstandingDetailActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> elveZaServiceV2Provider;

  public OutstandingDetailActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.elveZaServiceV2Provider = elveZaServiceV2Provider;
  }

  public static MembersInjector<OutstandingDetailActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    return new OutstandingDetailActivity_MembersInjector(contextProvider, busProvider, elveZaServiceV2Provider);
  }

  @Override
  public void injectMembers(OutstandingDetailActivity instance) {
    // Base-class fields are filled first, before the subclass's own service field is set.
    ActivityBase_MembersInjector.injectContext(instance, contextProvider.get());
    ActivityBase_MembersInjector.injectBus(instance, busProvider.get());
    injectElveZaServiceV2(instance, elveZaServiceV2Provider.get());
  }

  /**
   * Public and static, so the service field can be set on an activity without building an injector
   * instance.
   */
  public static void injectElveZaServiceV2(OutstandingDetailActivity instance,
      ElveZaServicev2 elveZaServiceV2) {
    instance.elveZaServiceV2 = elveZaServiceV2;
  }
}
