/*
 * Injects a PunchInOutUserListActivity with a Context, a Bus and an ElveZaServicev2, each taken
 * from its own provider when injectMembers runs. The first two go through the shared base-activity
 * setters. The service is written by this class's static setter into the activity's
 * elveZaServiceV2 field, and that setter can also be called on its own.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class PunchInOutUserListActivity_MembersInjector implements MembersInjector<PunchInOutUserListActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> elveZaServiceV2Provider;

  public PunchInOutUserListActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.elveZaServiceV2Provider = elveZaServiceV2Provider;
  }

  public static MembersInjector<PunchInOutUserListActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    return new PunchInOutUserListActivity_MembersInjector(contextProvider, busProvider, elveZaServiceV2Provider);
  }

  @Override
  public void injectMembers(PunchInOutUserListActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    // All three fields are filled in one pass, so the activity must not use the service until
    // injection has returned.
    injectElveZaServiceV2(instance, elveZaServiceV2Provider.get());
  }

  public static void injectElveZaServiceV2(PunchInOutUserListActivity instance,
      ElveZaServicev2 elveZaServiceV2) {
    instance.elveZaServiceV2 = elveZaServiceV2;
  }
}
