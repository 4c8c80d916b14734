/*
 * Dagger members injector that fills the injected fields of DefaultCurrencySettingsActivity. It
 * holds one provider per field. injectMembers first sets the context and bus fields declared on
 * ActivityBase, through ActivityBase_MembersInjector, then the activity's own
 * settingsMigrationManager. Each provider's get() is called on every injection.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.ActivityBase_MembersInjector;
import in.elveza.settingsmigration.SettingsMigrationManager;

import javax.inject.Provider;

public final class DefaultCurrencySettingsActivity_MembersInjector implements MembersInjector<DefaultCurrencySettingsActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<SettingsMigrationManager> settingsMigrationManagerProvider;

  public DefaultCurrencySettingsActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<SettingsMigrationManager> settingsMigrationManagerProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.settingsMigrationManagerProvider = settingsMigrationManagerProvider;
  }

  /**
   * Static factory that returns a new injector wrapping the three given providers.
   */
  public static MembersInjector<DefaultCurrencySettingsActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<SettingsMigrationManager> settingsMigrationManagerProvider) {
    return new DefaultCurrencySettingsActivity_MembersInjector(contextProvider, busProvider, settingsMigrationManagerProvider);
  }

  @Override
  public void injectMembers(DefaultCurrencySettingsActivity instance) {
    // Base-class fields are set before the subclass field.
    ActivityBase_MembersInjector.injectContext(instance, contextProvider.get());
    ActivityBase_MembersInjector.injectBus(instance, busProvider.get());
    injectSettingsMigrationManager(instance, settingsMigrationManagerProvider.get());
  }

  /**
   * Static and field-level, so component code can set this single field without building an
   * injector.
   */
  public static void injectSettingsMigrationManager(DefaultCurrencySettingsActivity instance,
      SettingsMigrationManager settingsMigrationManager) {
    instance.settingsMigrationManager = settingsMigrationManager;
  }
}
