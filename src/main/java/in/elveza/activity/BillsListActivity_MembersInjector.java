/*
 * Dagger members injector for BillsListActivity. Each injectMembers call takes a value from the
 * context and bus providers and passes it to the base activity's injection helpers, so only the
 * inherited Context and Bus fields are set.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class BillsListActivity_MembersInjector implements MembersInjector<BillsListActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public BillsListActivity_MembersInjector(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<BillsListActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    return new BillsListActivity_MembersInjector(contextProvider, busProvider);
  }

  /**
   * Providers are read on every call, so each injected activity gets whatever the providers return
   * at that moment.
   */
  @Override
  public void injectMembers(BillsListActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
  }
}
