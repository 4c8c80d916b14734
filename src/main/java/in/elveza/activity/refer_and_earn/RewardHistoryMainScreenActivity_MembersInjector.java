/*
 * Fills the activity's injected dependencies for Dagger. Context and Bus are set through the base
 * activity's injector, then the service is written to the activity's public field. injectMembers
 * calls get() on the three providers in that order each time it runs, so what each call returns
 * depends on how the providers are scoped.
 */
package in.elveza.activity.refer_and_earn;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class RewardHistoryMainScreenActivity_MembersInjector implements MembersInjector<RewardHistoryMainScreenActivity> {
  // The three providers are fixed at construction and queried on every injectMembers call.
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> elveZaServiceV2Provider;

  public RewardHistoryMainScreenActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.elveZaServiceV2Provider = elveZaServiceV2Provider;
  }

  public static MembersInjector<RewardHistoryMainScreenActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    return new RewardHistoryMainScreenActivity_MembersInjector(contextProvider, busProvider, elveZaServiceV2Provider);
  }

  @Override
  public void injectMembers(RewardHistoryMainScreenActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectElveZaServiceV2(instance, elveZaServiceV2Provider.get());
  }

  // Static so a component can set just this field. It assigns the field directly, which requires
  // elveZaServiceV2 to be non-private.
  public static void injectElveZaServiceV2(RewardHistoryMainScreenActivity instance,
      ElveZaServicev2 elveZaServiceV2) {
    instance.elveZaServiceV2 = elveZaServiceV2;
  }
}
