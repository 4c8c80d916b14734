/*
 * Dagger's member injector for OutstandingActivity. create and the constructor only store the
 * three providers, and injectMembers fetches from them each time it runs. The context and the
 * first bus go in through ActivityBase's injector, so the base class is filled before this class's
 * own fields. The static inject methods write single fields directly and need a non-null instance.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.ActivityBase_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

/**
 * Injects ActivityBase's context and bus, then OutstandingActivity's own bus and
 * elveZaServiceV2.
 */
public final class OutstandingActivity_MembersInjector implements MembersInjector<OutstandingActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> elveZaServiceV2Provider;

  public OutstandingActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.elveZaServiceV2Provider = elveZaServiceV2Provider;
  }

  public static MembersInjector<OutstandingActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    return new OutstandingActivity_MembersInjector(contextProvider, busProvider, elveZaServiceV2Provider);
  }

  @Override
  public void injectMembers(OutstandingActivity instance) {
    ActivityBase_MembersInjector.injectContext(instance, contextProvider.get());
    ActivityBase_MembersInjector.injectBus(instance, busProvider.get());
    // This is a second get() on the same provider, so the two bus fields hold one object only if
    // that provider returns a shared instance.
    injectBus(instance, busProvider.get());
    injectElveZaServiceV2(instance, elveZaServiceV2Provider.get());
  }

  public static void injectBus(OutstandingActivity instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectElveZaServiceV2(OutstandingActivity instance,
      ElveZaServicev2 elveZaServiceV2) {
    instance.elveZaServiceV2 = elveZaServiceV2;
  }
}
