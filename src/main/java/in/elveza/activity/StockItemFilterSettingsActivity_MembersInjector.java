/*
 * Gives StockItemFilterSettingsActivity the Context and Otto Bus it inherits from ActivityBase.
 * Each injectMembers call asks both providers for a value and hands the field writes to
 * ActivityBase_MembersInjector.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.ActivityBase_MembersInjector;

import javax.inject.Provider;

public final class StockItemFilterSettingsActivity_MembersInjector implements MembersInjector<StockItemFilterSettingsActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public StockItemFilterSettingsActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  /**
   * Static factory equivalent to calling the constructor.
   */
  public static MembersInjector<StockItemFilterSettingsActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new StockItemFilterSettingsActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(StockItemFilterSettingsActivity instance) {
    // Context is set first; the activity reads it right after inject returns in onCreate.
    ActivityBase_MembersInjector.injectContext(instance, contextProvider.get());
    ActivityBase_MembersInjector.injectBus(instance, busProvider.get());
  }
}
