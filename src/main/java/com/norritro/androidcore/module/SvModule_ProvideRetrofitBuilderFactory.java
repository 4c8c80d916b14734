/*
 * Supplies Retrofit.Builder instances through the Provider interface by pairing
 * SvModule.provideRetrofitBuilder with a provider of the ObjectMapper it needs. Each get() fetches
 * the mapper, obtains a fresh builder with its own logging client, and checks that the builder is
 * non-null.
 */
package com.norritro.androidcore.module;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SvModule_ProvideRetrofitBuilderFactory
    implements Provider<Retrofit.Builder> {
  private final SvModule module;

  private final Provider<ObjectMapper> mapperProvider;

  public SvModule_ProvideRetrofitBuilderFactory(
      SvModule module, Provider<ObjectMapper> mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // The mapper is fetched before the module method runs, so a failure in the mapper provider
    // stops the builder from being made.
    return provideRetrofitBuilder(module, mapperProvider.get());
  }

  public static SvModule_ProvideRetrofitBuilderFactory create(
      SvModule module, Provider<ObjectMapper> mapperProvider) {
    return new SvModule_ProvideRetrofitBuilderFactory(module, mapperProvider);
  }

  public static Retrofit.Builder provideRetrofitBuilder(SvModule instance, ObjectMapper mapper) {
    return Preconditions.checkNotNull(
        instance.provideRetrofitBuilder(mapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
