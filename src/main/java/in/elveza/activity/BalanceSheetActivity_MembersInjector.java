/*
 * Fills a BalanceSheetActivity's Context and Bus fields from two providers. It reuses the base
 * activity injector's static setters, so the activity has no injection code of its own.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class BalanceSheetActivity_MembersInjector implements MembersInjector<BalanceSheetActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public BalanceSheetActivity_MembersInjector(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<BalanceSheetActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new BalanceSheetActivity_MembersInjector(contextProvider, busProvider);
  }

  /**
   * Each call asks both providers again, so whether instances are shared depends on how the
   * providers were bound.
   */
  @Override
  public void injectMembers(BalanceSheetActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
  }
}
