/*
 * Dagger member injector for PendingOrderActivity. For each instance it sets the Context and the
 * Otto Bus through the base activity's injector helpers, taking a value from each provider on
 * every call.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class PendingOrderActivity_MembersInjector implements MembersInjector<PendingOrderActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public PendingOrderActivity_MembersInjector(Provider<Context> contextProvider, Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<PendingOrderActivity> create(Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new PendingOrderActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(PendingOrderActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
  }
}
