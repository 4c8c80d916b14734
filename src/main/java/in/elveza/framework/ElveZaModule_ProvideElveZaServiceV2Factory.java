package in.elveza.framework;

import dagger.internal.Preconditions;

import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

/**
 * Calls the module on each get() without caching. Since the module constructs a new object each
 * time, every call returns a distinct ElveZaServicev2.
 */
public final class ElveZaModule_ProvideElveZaServiceV2Factory implements Provider<ElveZaServicev2> {
  private final ElveZaModule module;

  public ElveZaModule_ProvideElveZaServiceV2Factory(ElveZaModule module) {
    this.module = module;
  }

  @Override
  public ElveZaServicev2 get() {
    return provideElveZaServiceV2(module);
  }

  public static ElveZaModule_ProvideElveZaServiceV2Factory create(ElveZaModule module) {
    return new ElveZaModule_ProvideElveZaServiceV2Factory(module);
  }

  /**
   * If the module returns null, this fails immediately with a NullPointerException carrying this
   * message.
   */
  public static ElveZaServicev2 provideElveZaServiceV2(ElveZaModule instance) {
    return Preconditions.checkNotNull(instance.provideElveZaServiceV2(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
