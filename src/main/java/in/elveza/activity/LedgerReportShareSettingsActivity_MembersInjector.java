/*
 * Gives the report share settings screen the two dependencies its base activity holds, a Context
 * and an otto Bus. Each injectMembers call takes a value from each provider and passes it to the
 * base activity's static injection helpers, so this class sets no field of the screen directly.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class LedgerReportShareSettingsActivity_MembersInjector
        implements MembersInjector<LedgerReportShareSettingsActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public LedgerReportShareSettingsActivity_MembersInjector(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<LedgerReportShareSettingsActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new LedgerReportShareSettingsActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(LedgerReportShareSettingsActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
  }
}
