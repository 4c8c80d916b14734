/*
 * Provider that returns the result of the module's provideUserRoleRepository on every get(), which
 * builds a new UserRoleRepository around the application each time. The static helper, usable
 * without a provider instance, throws a NullPointerException with the fixed message if the module
 * returns null.
 */
package in.elveza.settingsmigration.di;

import dagger.internal.Preconditions;

import in.elveza.common.repositories.UserRoleRepository;

import javax.inject.Provider;

public final class AppSettingsMigrationModule_ProvideUserRoleRepositoryFactory implements Provider<UserRoleRepository> {
  private final AppSettingsMigrationModule module;

  public AppSettingsMigrationModule_ProvideUserRoleRepositoryFactory(
      AppSettingsMigrationModule module) {
    this.module = module;
  }

  @Override
  public UserRoleRepository get() {
    return provideUserRoleRepository(module);
  }

  public static AppSettingsMigrationModule_ProvideUserRoleRepositoryFactory create(
      AppSettingsMigrationModule module) {
    return new AppSettingsMigrationModule_ProvideUserRoleRepositoryFactory(module);
  }

  public static UserRoleRepository provideUserRoleRepository(AppSettingsMigrationModule instance) {
    return Preconditions.checkNotNull(instance.provideUserRoleRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
