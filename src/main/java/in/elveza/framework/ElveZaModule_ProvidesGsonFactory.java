/*
 * Supplies a Gson by calling the module's providesGson on every get(). Whether the same Gson is
 * reused depends on the module, since nothing is stored here.
 */
package in.elveza.framework;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ElveZaModule_ProvidesGsonFactory implements Provider<Gson> {
  private final ElveZaModule module;

  public ElveZaModule_ProvidesGsonFactory(ElveZaModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return providesGson(module);
  }

  public static ElveZaModule_ProvidesGsonFactory create(ElveZaModule module) {
    return new ElveZaModule_ProvidesGsonFactory(module);
  }

  public static Gson providesGson(ElveZaModule instance) {
    // A null Gson from the module becomes a NullPointerException.
    return Preconditions.checkNotNull(instance.providesGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
