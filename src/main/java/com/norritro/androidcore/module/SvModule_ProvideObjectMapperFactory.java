/*
 * Wraps SvModule.provideObjectMapper as a Provider<ObjectMapper>, passing the module's JSONUtils
 * mapper through a non-null check. get() calls the module every time, so sharing a single instance
 * relies on scoping outside this class.
 */
package com.norritro.androidcore.module;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SvModule_ProvideObjectMapperFactory
    implements Provider<ObjectMapper> {
  private final SvModule module;

  public SvModule_ProvideObjectMapperFactory(SvModule module) {
    this.module = module;
  }

  @Override
  public ObjectMapper get() {
    return provideObjectMapper(module);
  }

  public static SvModule_ProvideObjectMapperFactory create(SvModule module) {
    return new SvModule_ProvideObjectMapperFactory(module);
  }

  public static ObjectMapper provideObjectMapper(SvModule instance) {
    return Preconditions.checkNotNull(
        instance.provideObjectMapper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
