/*
 * Dagger members injector for the redeem activity. It holds providers for a Context and an event
 * Bus. On each injectMembers call it takes one value from each provider and sets it through the
 * base activity's injection helpers; create is the factory that builds it.
 */
package in.elveza.activity.refer_and_earn;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class RewardRedeemFlowActivity_MembersInjector
    implements MembersInjector<RewardRedeemFlowActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public RewardRedeemFlowActivity_MembersInjector(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<RewardRedeemFlowActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new RewardRedeemFlowActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(RewardRedeemFlowActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
  }
}
