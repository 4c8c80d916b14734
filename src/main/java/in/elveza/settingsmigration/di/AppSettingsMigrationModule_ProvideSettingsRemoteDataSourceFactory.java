/*
 * Provider that builds a SettingsRemoteDataSource through the module's
 * provideSettingsRemoteDataSource and feeds it an ElveZaServicev2 taken from a held provider. The
 * static helper turns a null result into a NullPointerException with the fixed message, and create
 * builds this provider from the same two arguments as the constructor.
 */
package in.elveza.settingsmigration.di;

import dagger.internal.Preconditions;

import in.elveza.impl.ElveZaServicev2;
import in.elveza.settingsmigration.data.SettingsRemoteDataSource;

import javax.inject.Provider;

public final class AppSettingsMigrationModule_ProvideSettingsRemoteDataSourceFactory implements Provider<SettingsRemoteDataSource> {
  private final AppSettingsMigrationModule module;

  private final Provider<ElveZaServicev2> elveZaServiceProvider;

  public AppSettingsMigrationModule_ProvideSettingsRemoteDataSourceFactory(
      AppSettingsMigrationModule module,
      Provider<ElveZaServicev2> elveZaServiceProvider) {
    this.module = module;
    this.elveZaServiceProvider = elveZaServiceProvider;
  }

  @Override
  public SettingsRemoteDataSource get() {
    // The service provider is queried first, on every call, and its value is passed straight to
    // the module method, so each get() may receive a different service object.
    return provideSettingsRemoteDataSource(module, elveZaServiceProvider.get());
  }

  public static AppSettingsMigrationModule_ProvideSettingsRemoteDataSourceFactory create(
      AppSettingsMigrationModule module,
      Provider<ElveZaServicev2> elveZaServiceProvider) {
    return new AppSettingsMigrationModule_ProvideSettingsRemoteDataSourceFactory(module, elveZaServiceProvider);
  }

  public static SettingsRemoteDataSource provideSettingsRemoteDataSource(
      AppSettingsMigrationModule instance, ElveZaServicev2 elveZaService) {
    return Preconditions.checkNotNull(instance.provideSettingsRemoteDataSource(elveZaService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
