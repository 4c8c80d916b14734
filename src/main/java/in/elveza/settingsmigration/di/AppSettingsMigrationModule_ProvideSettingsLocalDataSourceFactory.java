/*
 * Provider that obtains a SettingsLocalDataSource by calling the module's
 * provideSettingsLocalDataSource on each get(), so every call reflects the user and company
 * current at that moment. The static helper wraps the call in Preconditions.checkNotNull, which
 * throws a NullPointerException carrying the given message if the module returns null.
 */
package in.elveza.settingsmigration.di;

import dagger.internal.Preconditions;

import in.elveza.settingsmigration.data.SettingsLocalDataSource;

import javax.inject.Provider;

public final class AppSettingsMigrationModule_ProvideSettingsLocalDataSourceFactory implements Provider<SettingsLocalDataSource> {
  private final AppSettingsMigrationModule module;

  public AppSettingsMigrationModule_ProvideSettingsLocalDataSourceFactory(
      AppSettingsMigrationModule module) {
    this.module = module;
  }

  @Override
  public SettingsLocalDataSource get() {
    return provideSettingsLocalDataSource(module);
  }

  public static AppSettingsMigrationModule_ProvideSettingsLocalDataSourceFactory create(
      AppSettingsMigrationModule module) {
    return new AppSettingsMigrationModule_ProvideSettingsLocalDataSourceFactory(module);
  }

  public static SettingsLocalDataSource provideSettingsLocalDataSource(
      AppSettingsMigrationModule instance) {
    return Preconditions.checkNotNull(instance.provideSettingsLocalDataSource(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
