/*
 * Supplies a VlogUtil by calling the module's providesVlogUtil on every get(). Any reuse of one
 * instance is up to the module.
 */
package in.elveza.framework;

import dagger.internal.Preconditions;

import in.elveza.analytics.VlogUtil;

import javax.inject.Provider;

public final class ElveZaModule_ProvidesVlogUtilFactory implements Provider<VlogUtil> {
  private final ElveZaModule module;

  public ElveZaModule_ProvidesVlogUtilFactory(ElveZaModule module) {
    this.module = module;
  }

  @Override
  public VlogUtil get() {
    return providesVlogUtil(module);
  }

  public static ElveZaModule_ProvidesVlogUtilFactory create(ElveZaModule module) {
    return new ElveZaModule_ProvidesVlogUtilFactory(module);
  }

  public static VlogUtil providesVlogUtil(ElveZaModule instance) {
    // A null VlogUtil from the module is turned into a NullPointerException.
    return Preconditions.checkNotNull(instance.providesVlogUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
