/*
 * Exposes SvModule.provideOttoBus as a Provider<Bus>. get() calls the module each time, and the
 * module builds a new PostFromAnyThreadBus on each call, so sharing one bus depends on scoping
 * applied outside this class.
 */
package com.norritro.androidcore.module;

import com.squareup.otto.Bus;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SvModule_ProvideOttoBusFactory
    implements Provider<Bus> {
  private final SvModule module;

  public SvModule_ProvideOttoBusFactory(SvModule module) {
    this.module = module;
  }

  @Override
  public Bus get() {
    return provideOttoBus(module);
  }

  public static SvModule_ProvideOttoBusFactory create(SvModule module) {
    return new SvModule_ProvideOttoBusFactory(module);
  }

  public static Bus provideOttoBus(SvModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOttoBus(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
