/*
 * Provider for Retrofit that combines a Retrofit.Builder provider and an OkHttpClient provider
 * through ElveZaModule.provideRetrofit. Nothing is cached, so each get() produces a new Retrofit
 * from dependencies obtained anew.
 */
package in.elveza.framework;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ElveZaModule_ProvideRetrofitFactory implements Provider<Retrofit> {
  private final ElveZaModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ElveZaModule_ProvideRetrofitFactory(ElveZaModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the builder is fetched before the client.
    // provideRetrofit then sets the base URL and this client on that builder.
    return provideRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static ElveZaModule_ProvideRetrofitFactory create(ElveZaModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    return new ElveZaModule_ProvideRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit provideRetrofit(ElveZaModule instance, Retrofit.Builder builder,
      OkHttpClient client) {
    return Preconditions.checkNotNull(instance.provideRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
