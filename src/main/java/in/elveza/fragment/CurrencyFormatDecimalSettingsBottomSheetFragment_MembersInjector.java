/*
 * Sets the fragment's two @Inject fields, context and settingsMigrationManager, for Dagger's
 * MembersInjector contract. Each value is taken from its own Provider when injectMembers is
 * called; the fragment triggers this through Injector.getComponent().inject(this) in onCreateView.
 */
package in.elveza.fragment;

import android.content.Context;

import dagger.MembersInjector;

import in.elveza.settingsmigration.SettingsMigrationManager;

import javax.inject.Provider;

public final class CurrencyFormatDecimalSettingsBottomSheetFragment_MembersInjector implements MembersInjector<CurrencyFormatDecimalSettingsBottomSheetFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<SettingsMigrationManager> settingsMigrationManagerProvider;

  public CurrencyFormatDecimalSettingsBottomSheetFragment_MembersInjector(
      Provider<Context> contextProvider,
      Provider<SettingsMigrationManager> settingsMigrationManagerProvider) {
    this.contextProvider = contextProvider;
    this.settingsMigrationManagerProvider = settingsMigrationManagerProvider;
  }

  public static MembersInjector<CurrencyFormatDecimalSettingsBottomSheetFragment> create(
      Provider<Context> contextProvider,
      Provider<SettingsMigrationManager> settingsMigrationManagerProvider) {
    return new CurrencyFormatDecimalSettingsBottomSheetFragment_MembersInjector(contextProvider, settingsMigrationManagerProvider);
  }

  /**
   * Fetches a fresh value from each provider on every call. Context is assigned before the
   * settings manager.
   */
  @Override
  public void injectMembers(CurrencyFormatDecimalSettingsBottomSheetFragment instance) {
    injectContext(instance, contextProvider.get());
    injectSettingsMigrationManager(instance, settingsMigrationManagerProvider.get());
  }

  /**
   * Static setters let a caller assign each field on its own without creating an injector.
   */
  public static void injectContext(CurrencyFormatDecimalSettingsBottomSheetFragment instance,
      Context context) {
    instance.context = context;
  }

  public static void injectSettingsMigrationManager(
      CurrencyFormatDecimalSettingsBottomSheetFragment instance,
      SettingsMigrationManager settingsMigrationManager) {
    instance.settingsMigrationManager = settingsMigrationManager;
  }
}
