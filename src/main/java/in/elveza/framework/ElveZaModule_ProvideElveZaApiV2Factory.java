/*
 * Provider for the ElveZaApiv2 proxy. Each get() first takes a Retrofit from retrofitProvider,
 * then passes it to ElveZaModule.provideElveZaApiV2; nothing is cached here.
 */
package in.elveza.framework;

import dagger.internal.Preconditions;

import in.elveza.service.ElveZaApiv2;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ElveZaModule_ProvideElveZaApiV2Factory implements Provider<ElveZaApiv2> {
  private final ElveZaModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ElveZaModule_ProvideElveZaApiV2Factory(ElveZaModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ElveZaApiv2 get() {
    // Resolving the provider here rather than in the constructor defers building Retrofit and its
    // client until an API object is requested.
    return provideElveZaApiV2(module, retrofitProvider.get());
  }

  public static ElveZaModule_ProvideElveZaApiV2Factory create(ElveZaModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ElveZaModule_ProvideElveZaApiV2Factory(module, retrofitProvider);
  }

  public static ElveZaApiv2 provideElveZaApiV2(ElveZaModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideElveZaApiV2(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
