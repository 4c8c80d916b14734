/*
 * Supplies a UserDataSource by calling the module's no-argument providesUserDataSource on every
 * get(). This class keeps nothing but the module.
 */
package in.elveza.framework;

import dagger.internal.Preconditions;

import in.elveza.fragment.customisecommunications.data.user.UserDataSource;

import javax.inject.Provider;

public final class ElveZaModule_ProvidesUserDataSourceFactory
    implements Provider<UserDataSource> {
  private final ElveZaModule module;

  public ElveZaModule_ProvidesUserDataSourceFactory(ElveZaModule module) {
    this.module = module;
  }

  @Override
  public UserDataSource get() {
    return providesUserDataSource(module);
  }

  public static ElveZaModule_ProvidesUserDataSourceFactory create(ElveZaModule module) {
    return new ElveZaModule_ProvidesUserDataSourceFactory(module);
  }

  public static UserDataSource providesUserDataSource(ElveZaModule instance) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesUserDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
