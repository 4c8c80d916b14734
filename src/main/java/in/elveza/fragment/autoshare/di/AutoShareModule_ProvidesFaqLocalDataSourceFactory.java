/*
 * Provides the FAQ local data source by delegating to the module's providesFaqLocalDataSource.
 * That method creates a new FaqLocalDataSourceImpl on every get, and nothing is cached here.
 */
package in.elveza.fragment.autoshare.di;

import dagger.internal.Preconditions;

import in.elveza.fragment.autoshare.data.FaqLocalDataSource;

import javax.inject.Provider;

public final class AutoShareModule_ProvidesFaqLocalDataSourceFactory implements Provider<FaqLocalDataSource> {
  private final AutoShareModule module;

  public AutoShareModule_ProvidesFaqLocalDataSourceFactory(AutoShareModule module) {
    this.module = module;
  }

  @Override
  public FaqLocalDataSource get() {
    return providesFaqLocalDataSource(module);
  }

  public static AutoShareModule_ProvidesFaqLocalDataSourceFactory create(AutoShareModule module) {
    return new AutoShareModule_ProvidesFaqLocalDataSourceFactory(module);
  }

  public static FaqLocalDataSource providesFaqLocalDataSource(AutoShareModule instance) {
    // A null result from the module is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesFaqLocalDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
