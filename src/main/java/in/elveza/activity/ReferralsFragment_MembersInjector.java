/*
 * Sets the injectable fields of a ReferralsFragment from three providers: context and bus through
 * FragmentBase's injector, then elveZaServiceV2 and the fragment's own public context field. Each
 * injectMembers call asks every provider again, so the two context fields are filled by separate
 * get() calls.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.FragmentBase_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class ReferralsFragment_MembersInjector implements MembersInjector<ReferralsFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> elveZaServiceV2Provider;

  public ReferralsFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.elveZaServiceV2Provider = elveZaServiceV2Provider;
  }

  public static MembersInjector<ReferralsFragment> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    return new ReferralsFragment_MembersInjector(contextProvider, busProvider, elveZaServiceV2Provider);
  }

  @Override
  public void injectMembers(ReferralsFragment instance) {
    // Base-class fields first; the fragment's own fields follow.
    FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
    FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
    injectElveZaServiceV2(instance, elveZaServiceV2Provider.get());
    // The fragment declares its own context field in addition to the base one, so it is set here
    // as well.
    injectContext(instance, contextProvider.get());
  }

  public static void injectElveZaServiceV2(ReferralsFragment instance,
      ElveZaServicev2 elveZaServiceV2) {
    instance.elveZaServiceV2 = elveZaServiceV2;
  }

  /**
   * Writes the fragment's own public field directly, without needing an injector instance.
   */
  public static void injectContext(ReferralsFragment instance, Context context) {
    instance.context = context;
  }
}
