/*
 * Injects a PunchInOutUserDetailActivity with a Context, a Bus and an ElveZaServicev2, each taken
 * from its own provider at the moment injectMembers runs. The first two go through the shared
 * base-activity setters. The service goes through this class's own static setter, which writes the
 * activity's elveZaService field directly and can also be called on its own.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class PunchInOutUserDetailActivity_MembersInjector implements MembersInjector<PunchInOutUserDetailActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> elveZaServiceProvider;

  public PunchInOutUserDetailActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServiceProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.elveZaServiceProvider = elveZaServiceProvider;
  }

  public static MembersInjector<PunchInOutUserDetailActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<ElveZaServicev2> elveZaServiceProvider) {
    return new PunchInOutUserDetailActivity_MembersInjector(contextProvider, busProvider, elveZaServiceProvider);
  }

  @Override
  public void injectMembers(PunchInOutUserDetailActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    // All three fields are set here in one pass, so the activity must not use the service until
    // injection has returned.
    injectElveZaService(instance, elveZaServiceProvider.get());
  }

  public static void injectElveZaService(PunchInOutUserDetailActivity instance,
      ElveZaServicev2 elveZaService) {
    instance.elveZaService = elveZaService;
  }
}
