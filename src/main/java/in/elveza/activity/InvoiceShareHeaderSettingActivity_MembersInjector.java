/*
 * Fills the injected fields of the header settings activity. injectMembers takes a value from each
 * of the three providers on every call. The context and event bus are handed to the base
 * activity's injector, and the settings migration manager is assigned last through the static
 * setter below.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.settingsmigration.SettingsMigrationManager;

import javax.inject.Provider;

public final class InvoiceShareHeaderSettingActivity_MembersInjector implements MembersInjector<InvoiceShareHeaderSettingActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<SettingsMigrationManager> settingsMigrationManagerProvider;

  public InvoiceShareHeaderSettingActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider,
      Provider<SettingsMigrationManager> settingsMigrationManagerProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.settingsMigrationManagerProvider = settingsMigrationManagerProvider;
  }

  /**
   * Static factory matching the constructor; it stores the providers without calling get() on any
   * of them.
   */
  public static MembersInjector<InvoiceShareHeaderSettingActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<SettingsMigrationManager> settingsMigrationManagerProvider) {
    return new InvoiceShareHeaderSettingActivity_MembersInjector(contextProvider, busProvider, settingsMigrationManagerProvider);
  }

  @Override
  public void injectMembers(InvoiceShareHeaderSettingActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectSettingsMigrationManager(instance, settingsMigrationManagerProvider.get());
  }

  /**
   * Writes the given manager straight into the activity's public field. This lets a caller supply
   * a manager without going through the providers.
   */
  public static void injectSettingsMigrationManager(InvoiceShareHeaderSettingActivity instance,
      SettingsMigrationManager settingsMigrationManager) {
    instance.settingsMigrationManager = settingsMigrationManager;
  }
}
