/*
 * Injects PendingOrderListActivity's dependencies for Dagger: it holds providers for an Android
 * Context and an Otto Bus, and injectMembers takes a value from each and passes it to
 * BaseActivity_MembersInjector's setters.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class PendingOrderListActivity_MembersInjector implements MembersInjector<PendingOrderListActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public PendingOrderListActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<PendingOrderListActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new PendingOrderListActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(PendingOrderListActivity instance) {
    // Context is injected before the Bus, and each injection calls get on its provider once.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
  }
}
