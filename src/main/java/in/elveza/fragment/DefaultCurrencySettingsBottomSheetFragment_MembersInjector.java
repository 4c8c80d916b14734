/*
 * Dagger members injector that fills the sheet's public context and settingsMigrationManager
 * fields from two providers given at construction. injectMembers asks each provider for a value
 * once per call and passes it to the matching static setter. The static setters write the fields
 * directly, so they can also be called on their own with values obtained elsewhere.
 */
package in.elveza.fragment;

import android.content.Context;

import dagger.MembersInjector;

import in.elveza.settingsmigration.SettingsMigrationManager;

import javax.inject.Provider;

public final class DefaultCurrencySettingsBottomSheetFragment_MembersInjector implements MembersInjector<DefaultCurrencySettingsBottomSheetFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<SettingsMigrationManager> settingsMigrationManagerProvider;

  public DefaultCurrencySettingsBottomSheetFragment_MembersInjector(
      Provider<Context> contextProvider,
      Provider<SettingsMigrationManager> settingsMigrationManagerProvider) {
    this.contextProvider = contextProvider;
    this.settingsMigrationManagerProvider = settingsMigrationManagerProvider;
  }

  /**
   * Factory that does the same as the constructor; it keeps no state apart from the two providers.
   */
  public static MembersInjector<DefaultCurrencySettingsBottomSheetFragment> create(
      Provider<Context> contextProvider,
      Provider<SettingsMigrationManager> settingsMigrationManagerProvider) {
    return new DefaultCurrencySettingsBottomSheetFragment_MembersInjector(contextProvider, settingsMigrationManagerProvider);
  }

  @Override
  public void injectMembers(DefaultCurrencySettingsBottomSheetFragment instance) {
    // Context is assigned before the settings manager. Whether repeated calls get the same objects
    // depends on how each provider is scoped.
    injectContext(instance, contextProvider.get());
    injectSettingsMigrationManager(instance, settingsMigrationManagerProvider.get());
  }

  public static void injectContext(DefaultCurrencySettingsBottomSheetFragment instance,
      Context context) {
    instance.context = context;
  }

  public static void injectSettingsMigrationManager(
      DefaultCurrencySettingsBottomSheetFragment instance,
      SettingsMigrationManager settingsMigrationManager) {
    instance.settingsMigrationManager = settingsMigrationManager;
  }
}
