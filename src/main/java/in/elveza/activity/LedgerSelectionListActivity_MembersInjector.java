/*
 * Fills in a LedgerSelectionListActivity's injected fields. Both values are ones its ActivityBase
 * declares: the context and the event bus. The activity's onCreate asks the injector component to
 * inject it, and that happens before it uses context.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.ActivityBase_MembersInjector;

import javax.inject.Provider;

public final class LedgerSelectionListActivity_MembersInjector implements MembersInjector<LedgerSelectionListActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public LedgerSelectionListActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<LedgerSelectionListActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    return new LedgerSelectionListActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(LedgerSelectionListActivity instance) {
    // A fresh get() is made from each provider on every injection, so whether instances are shared
    // depends on the providers' scope.
    ActivityBase_MembersInjector.injectContext(instance, contextProvider.get());
    ActivityBase_MembersInjector.injectBus(instance, busProvider.get());
  }
}
