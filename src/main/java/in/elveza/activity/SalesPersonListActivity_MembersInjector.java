/*
 * Sets only the context and bus fields of a SalesPersonListActivity, both through the base
 * activity's injector, asking each provider afresh on every injectMembers call.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class SalesPersonListActivity_MembersInjector implements MembersInjector<SalesPersonListActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public SalesPersonListActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<SalesPersonListActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    return new SalesPersonListActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(SalesPersonListActivity instance) {
    // The activity has no injectable fields of its own, so only base-class fields are set.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
  }
}
