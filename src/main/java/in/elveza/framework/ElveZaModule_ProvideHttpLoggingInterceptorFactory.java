/*
 * Provider for the HTTP logging interceptor: each get() asks
 * ElveZaModule.provideHttpLoggingInterceptor for a new interceptor set to Level.NONE. The static
 * helper calls the module directly and throws a NullPointerException if the module returns null,
 * so get() never returns null.
 */
package in.elveza.framework;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class ElveZaModule_ProvideHttpLoggingInterceptorFactory implements Provider<HttpLoggingInterceptor> {
  private final ElveZaModule module;

  public ElveZaModule_ProvideHttpLoggingInterceptorFactory(ElveZaModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideHttpLoggingInterceptor(module);
  }

  public static ElveZaModule_ProvideHttpLoggingInterceptorFactory create(
      ElveZaModule module) {
    return new ElveZaModule_ProvideHttpLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor(ElveZaModule instance) {
    return Preconditions.checkNotNull(instance.provideHttpLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
