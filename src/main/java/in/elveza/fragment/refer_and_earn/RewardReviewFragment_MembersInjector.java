/*
 * Sets RewardReviewFragment's injected fields from three providers, calling get on each provider
 * once per injectMembers call. The constructor and create only store the providers.
 * injectElveZaServiceV2 is static, so it can also set the service field on an instance directly.
 */
package in.elveza.fragment.refer_and_earn;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import in.elveza.framework.FragmentBase_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

/**
 * Fills the fragment's injected fields. Context and bus go through FragmentBase's injector, then
 * the fragment's own ElveZaServicev2 field is set.
 */
public final class RewardReviewFragment_MembersInjector implements MembersInjector<RewardReviewFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> elveZaServiceV2Provider;

  public RewardReviewFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.elveZaServiceV2Provider = elveZaServiceV2Provider;
  }

  public static MembersInjector<RewardReviewFragment> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    return new RewardReviewFragment_MembersInjector(contextProvider, busProvider, elveZaServiceV2Provider);
  }

  @Override
  public void injectMembers(RewardReviewFragment instance) {
    FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
    FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
    injectElveZaServiceV2(instance, elveZaServiceV2Provider.get());
  }

  /**
   * The annotation names the exact field that this method writes.
   */
  @InjectedFieldSignature("in.elveza.fragment.refer_and_earn.RewardReviewFragment.elveZaServiceV2")
  public static void injectElveZaServiceV2(RewardReviewFragment instance,
      ElveZaServicev2 elveZaServiceV2) {
    // A direct field write, so elveZaServiceV2 must not be private in RewardReviewFragment.
    instance.elveZaServiceV2 = elveZaServiceV2;
  }
}
