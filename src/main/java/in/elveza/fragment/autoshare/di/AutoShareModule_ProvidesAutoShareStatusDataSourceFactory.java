/*
 * Wraps AutoShareModule.providesAutoShareStatusDataSource as a Provider that needs no other
 * dependency. Each get calls that method again, so it reads the current company id and opens that
 * company's database at that moment.
 */
package in.elveza.fragment.autoshare.di;

import dagger.internal.Preconditions;

import in.elveza.fragment.autoshare.data.InvoiceAutoShareStatusCache;

import javax.inject.Provider;

public final class AutoShareModule_ProvidesAutoShareStatusDataSourceFactory implements Provider<InvoiceAutoShareStatusCache> {
  private final AutoShareModule module;

  public AutoShareModule_ProvidesAutoShareStatusDataSourceFactory(AutoShareModule module) {
    this.module = module;
  }

  @Override
  public InvoiceAutoShareStatusCache get() {
    return providesAutoShareStatusDataSource(module);
  }

  public static AutoShareModule_ProvidesAutoShareStatusDataSourceFactory create(
      AutoShareModule module) {
    return new AutoShareModule_ProvidesAutoShareStatusDataSourceFactory(module);
  }

  public static InvoiceAutoShareStatusCache providesAutoShareStatusDataSource(
      AutoShareModule instance) {
    // If the module returns null, this throws a NullPointerException rather than handing out a
    // missing cache.
    return Preconditions.checkNotNull(instance.providesAutoShareStatusDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
