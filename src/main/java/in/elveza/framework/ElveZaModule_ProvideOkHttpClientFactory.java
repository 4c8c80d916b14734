/*
 * Provider for OkHttpClient that holds the module and a logging interceptor provider. Each get()
 * takes an interceptor from loggingProvider and hands it to ElveZaModule.provideOkHttpClient, so
 * every call builds a new client.
 */
package in.elveza.framework;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ElveZaModule_ProvideOkHttpClientFactory implements Provider<OkHttpClient> {
  private final ElveZaModule module;

  private final Provider<HttpLoggingInterceptor> loggingProvider;

  public ElveZaModule_ProvideOkHttpClientFactory(ElveZaModule module,
      Provider<HttpLoggingInterceptor> loggingProvider) {
    this.module = module;
    this.loggingProvider = loggingProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor is fetched on each call, so every client gets whatever instance
    // loggingProvider supplies at that moment.
    return provideOkHttpClient(module, loggingProvider.get());
  }

  public static ElveZaModule_ProvideOkHttpClientFactory create(ElveZaModule module,
      Provider<HttpLoggingInterceptor> loggingProvider) {
    return new ElveZaModule_ProvideOkHttpClientFactory(module, loggingProvider);
  }

  public static OkHttpClient provideOkHttpClient(ElveZaModule instance,
      HttpLoggingInterceptor logging) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(logging), "Cannot return null from a non-@Nullable @Provides method");
  }
}
