/*
 * Gives a BalanceSheetByGroupActivity its Context and Bus through the base activity injector's
 * setters, taking one value from each provider per injectMembers call.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class BalanceSheetByGroupActivity_MembersInjector implements MembersInjector<BalanceSheetByGroupActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public BalanceSheetByGroupActivity_MembersInjector(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  /**
   * Only wraps the two providers; nothing is fetched from them until injectMembers runs.
   */
  public static MembersInjector<BalanceSheetByGroupActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new BalanceSheetByGroupActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(BalanceSheetByGroupActivity instance) {
    // Context is set before Bus, the same order the balance sheet activity's injector uses.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
  }
}
