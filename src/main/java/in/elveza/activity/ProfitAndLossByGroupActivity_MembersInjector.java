/*
 * Fills the injected fields of a ProfitAndLossByGroupActivity. The constructor, or the static
 * create factory that wraps it, stores a Context provider and a Bus provider. injectMembers then
 * pulls one value from each and hands them to the shared base-activity setters, context first and
 * bus second.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class ProfitAndLossByGroupActivity_MembersInjector implements MembersInjector<ProfitAndLossByGroupActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public ProfitAndLossByGroupActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<ProfitAndLossByGroupActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new ProfitAndLossByGroupActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(ProfitAndLossByGroupActivity instance) {
    // Each call asks the providers again, so whether the same objects are reused depends on how
    // those providers are scoped.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
  }
}
