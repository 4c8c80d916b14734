/*
 * Provider that builds a SettingsMigrationManager by pulling one value from each of five held
 * providers and handing them, with the module, to the module's providesSettingsMigrationManager.
 * Each get() queries every provider again, so the manager receives whatever they return at that
 * moment, not at construction time. The static helper turns a null manager into a
 * NullPointerException, and create builds the provider from the same six arguments as the
 * constructor.
 */
package in.elveza.settingsmigration.di;

import dagger.internal.Preconditions;

import in.elveza.common.repositories.UserRoleRepository;
import in.elveza.fragment.autoshare.data.InvoiceAutoShareFeatureRepository;
import in.elveza.settingsmigration.SettingsMigrationManager;
import in.elveza.settingsmigration.data.SettingsLocalDataSource;
import in.elveza.settingsmigration.data.SettingsRemoteDataSource;
import in.elveza.settingsmigration.data.UnsavedSettingsDataSource;

import javax.inject.Provider;

public final class AppSettingsMigrationModule_ProvidesSettingsMigrationManagerFactory implements Provider<SettingsMigrationManager> {
  /**
   * Module whose providesSettingsMigrationManager builds the manager together with its list of
   * cleanup migrations.
   */
  private final AppSettingsMigrationModule module;

  private final Provider<SettingsLocalDataSource> localDataSourceProvider;

  private final Provider<SettingsRemoteDataSource> remoteDataSourceProvider;

  private final Provider<UserRoleRepository> userRoleRepositoryProvider;

  private final Provider<UnsavedSettingsDataSource> unsavedSettingsDataSourceProvider;

  private final Provider<InvoiceAutoShareFeatureRepository> invoiceAutoShareFeatureRepositoryProvider;

  /**
   * Stores the module and the providers without calling any of them, so nothing is built until
   * get() runs.
   */
  public AppSettingsMigrationModule_ProvidesSettingsMigrationManagerFactory(
      AppSettingsMigrationModule module, Provider<SettingsLocalDataSource> localDataSourceProvider,
      Provider<SettingsRemoteDataSource> remoteDataSourceProvider,
      Provider<UserRoleRepository> userRoleRepositoryProvider,
      Provider<UnsavedSettingsDataSource> unsavedSettingsDataSourceProvider,
      Provider<InvoiceAutoShareFeatureRepository> invoiceAutoShareFeatureRepositoryProvider) {
    this.module = module;
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.userRoleRepositoryProvider = userRoleRepositoryProvider;
    this.unsavedSettingsDataSourceProvider = unsavedSettingsDataSourceProvider;
    this.invoiceAutoShareFeatureRepositoryProvider = invoiceAutoShareFeatureRepositoryProvider;
  }

  @Override
  public SettingsMigrationManager get() {
    // The providers are queried left to right in the module method's parameter order: local,
    // remote, user role, unsaved, then invoice auto-share. If one of them throws, the later ones
    // are never asked.
    return providesSettingsMigrationManager(module, localDataSourceProvider.get(), remoteDataSourceProvider.get(), userRoleRepositoryProvider.get(), unsavedSettingsDataSourceProvider.get(), invoiceAutoShareFeatureRepositoryProvider.get());
  }

  public static AppSettingsMigrationModule_ProvidesSettingsMigrationManagerFactory create(
      AppSettingsMigrationModule module, Provider<SettingsLocalDataSource> localDataSourceProvider,
      Provider<SettingsRemoteDataSource> remoteDataSourceProvider,
      Provider<UserRoleRepository> userRoleRepositoryProvider,
      Provider<UnsavedSettingsDataSource> unsavedSettingsDataSourceProvider,
      Provider<InvoiceAutoShareFeatureRepository> invoiceAutoShareFeatureRepositoryProvider) {
    return new AppSettingsMigrationModule_ProvidesSettingsMigrationManagerFactory(module, localDataSourceProvider, remoteDataSourceProvider, userRoleRepositoryProvider, unsavedSettingsDataSourceProvider, invoiceAutoShareFeatureRepositoryProvider);
  }

  /**
   * Usable without a provider instance, with the caller supplying the module and all five
   * dependencies directly.
   */
  public static SettingsMigrationManager providesSettingsMigrationManager(
      AppSettingsMigrationModule instance, SettingsLocalDataSource localDataSource,
      SettingsRemoteDataSource remoteDataSource, UserRoleRepository userRoleRepository,
      UnsavedSettingsDataSource unsavedSettingsDataSource,
      InvoiceAutoShareFeatureRepository invoiceAutoShareFeatureRepository) {
    return Preconditions.checkNotNull(instance.providesSettingsMigrationManager(localDataSource, remoteDataSource, userRoleRepository, unsavedSettingsDataSource, invoiceAutoShareFeatureRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
