/*
 * Sets the activity's context and event bus by handing values from the two providers to the base
 * activity's injector.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class StockJournalDetailActivity_MembersInjector implements MembersInjector<StockJournalDetailActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public StockJournalDetailActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<StockJournalDetailActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new StockJournalDetailActivity_MembersInjector(contextProvider, busProvider);
  }

  /**
   * Each call reads both providers again, so the values come from them at injection time; the
   * context is set before the bus.
   */
  @Override
  public void injectMembers(StockJournalDetailActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
  }
}
