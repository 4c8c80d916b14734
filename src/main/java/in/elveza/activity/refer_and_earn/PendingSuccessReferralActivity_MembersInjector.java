/*
 * Fills the injected members of a PendingSuccessReferralActivity for Dagger: the context and event
 * bus are set through the base activity's injector, and the service is written straight to the
 * activity's public field.
 */
package in.elveza.activity.refer_and_earn;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class PendingSuccessReferralActivity_MembersInjector implements MembersInjector<PendingSuccessReferralActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> elveZaServiceV2Provider;

  public PendingSuccessReferralActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.elveZaServiceV2Provider = elveZaServiceV2Provider;
  }

  public static MembersInjector<PendingSuccessReferralActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    return new PendingSuccessReferralActivity_MembersInjector(contextProvider, busProvider, elveZaServiceV2Provider);
  }

  /**
   * Each provider is read once per call, with the base fields set before the service, and this
   * runs when onCreate calls the injector component.
   */
  @Override
  public void injectMembers(PendingSuccessReferralActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectElveZaServiceV2(instance, elveZaServiceV2Provider.get());
  }

  /**
   * A direct field write, which requires elveZaServiceV2 to stay non-private in the activity.
   */
  public static void injectElveZaServiceV2(PendingSuccessReferralActivity instance,
      ElveZaServicev2 elveZaServiceV2) {
    instance.elveZaServiceV2 = elveZaServiceV2;
  }
}
