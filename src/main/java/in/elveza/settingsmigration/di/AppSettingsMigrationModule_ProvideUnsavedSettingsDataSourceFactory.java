/*
 * Provider for UnsavedSettingsDataSource that calls the module's provideUnsavedSettingsDataSource
 * on each get(). That method reads the current user and company and fetches the matching database
 * DAO, so a later call can target a different company's database. checkNotNull turns a null result
 * from the module into a NullPointerException.
 */
package in.elveza.settingsmigration.di;

import dagger.internal.Preconditions;

import in.elveza.settingsmigration.data.UnsavedSettingsDataSource;

import javax.inject.Provider;

public final class AppSettingsMigrationModule_ProvideUnsavedSettingsDataSourceFactory implements Provider<UnsavedSettingsDataSource> {
  private final AppSettingsMigrationModule module;

  public AppSettingsMigrationModule_ProvideUnsavedSettingsDataSourceFactory(
      AppSettingsMigrationModule module) {
    this.module = module;
  }

  @Override
  public UnsavedSettingsDataSource get() {
    return provideUnsavedSettingsDataSource(module);
  }

  public static AppSettingsMigrationModule_ProvideUnsavedSettingsDataSourceFactory create(
      AppSettingsMigrationModule module) {
    return new AppSettingsMigrationModule_ProvideUnsavedSettingsDataSourceFactory(module);
  }

  public static UnsavedSettingsDataSource provideUnsavedSettingsDataSource(
      AppSettingsMigrationModule instance) {
    return Preconditions.checkNotNull(instance.provideUnsavedSettingsDataSource(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
