/*
 * Supplies a LocalCompanyDataSource from the module's no-argument providesCompanyDataSource. Each
 * get() calls the module again, since this class stores nothing but the module.
 */
package in.elveza.framework;

import dagger.internal.Preconditions;

import in.elveza.fragment.customisecommunications.data.company.LocalCompanyDataSource;

import javax.inject.Provider;

public final class ElveZaModule_ProvidesCompanyDataSourceFactory
    implements Provider<LocalCompanyDataSource> {
  private final ElveZaModule module;

  public ElveZaModule_ProvidesCompanyDataSourceFactory(ElveZaModule module) {
    this.module = module;
  }

  @Override
  public LocalCompanyDataSource get() {
    return providesCompanyDataSource(module);
  }

  public static ElveZaModule_ProvidesCompanyDataSourceFactory create(ElveZaModule module) {
    return new ElveZaModule_ProvidesCompanyDataSourceFactory(module);
  }

  public static LocalCompanyDataSource providesCompanyDataSource(ElveZaModule instance) {
    // Returns the module's value as is, or throws a NullPointerException with this message if it
    // is null.
    return Preconditions.checkNotNull(instance.providesCompanyDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
