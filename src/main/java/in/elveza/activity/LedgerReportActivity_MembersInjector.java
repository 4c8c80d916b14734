/*
 * Fills a LedgerReportActivity's injected fields. The context and bus go through the shared
 * base-activity setters, then the settings migration manager goes through this class's own setter.
 * Each provider's get is called once per injectMembers call, so whether instances are shared
 * across activities depends on the providers.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.settingsmigration.SettingsMigrationManager;

import javax.inject.Provider;

public final class LedgerReportActivity_MembersInjector implements MembersInjector<LedgerReportActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<SettingsMigrationManager> settingsMigrationManagerProvider;

  public LedgerReportActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider,
      Provider<SettingsMigrationManager> settingsMigrationManagerProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.settingsMigrationManagerProvider = settingsMigrationManagerProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the result typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<LedgerReportActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider,
      Provider<SettingsMigrationManager> settingsMigrationManagerProvider) {
    return new LedgerReportActivity_MembersInjector(contextProvider, busProvider, settingsMigrationManagerProvider);
  }

  @Override
  public void injectMembers(LedgerReportActivity instance) {
    // Base-class fields are assigned before the subclass field.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectSettingsMigrationManager(instance, settingsMigrationManagerProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance; it assigns directly with no null
   * check.
   */
  public static void injectSettingsMigrationManager(LedgerReportActivity instance,
      SettingsMigrationManager settingsMigrationManager) {
    instance.settingsMigrationManager = settingsMigrationManager;
  }
}
