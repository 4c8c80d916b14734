/*
 * Gives StockItemSettingsActivity the Context and Otto Bus it inherits from ActivityBase. Each
 * injectMembers call asks both providers for a value and lets ActivityBase_MembersInjector write
 * the fields.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.ActivityBase_MembersInjector;

import javax.inject.Provider;

public final class StockItemSettingsActivity_MembersInjector implements MembersInjector<StockItemSettingsActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public StockItemSettingsActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  /**
   * Static factory equivalent to calling the constructor.
   */
  public static MembersInjector<StockItemSettingsActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    return new StockItemSettingsActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(StockItemSettingsActivity instance) {
    // Context goes in first, because onCreate uses it right after injection to look up the current
    // company.
    ActivityBase_MembersInjector.injectContext(instance, contextProvider.get());
    ActivityBase_MembersInjector.injectBus(instance, busProvider.get());
  }
}
