/*
 * Exposes ARReportsModule.provideARReportsApi as a Provider. Each get() takes a Retrofit from the
 * stored provider and passes it, with the module, to the static method, which calls the module and
 * rejects a null result.
 */
package in.elveza.ar_reports.di;

import dagger.internal.Preconditions;

import in.elveza.ar_reports.data.api.ARReportsApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ARReportsModule_ProvideARReportsApiFactory implements Provider<ARReportsApi> {
  private final ARReportsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ARReportsModule_ProvideARReportsApiFactory(ARReportsModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ARReportsApi get() {
    return provideARReportsApi(module, retrofitProvider.get());
  }

  public static ARReportsModule_ProvideARReportsApiFactory create(ARReportsModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ARReportsModule_ProvideARReportsApiFactory(module, retrofitProvider);
  }

  public static ARReportsApi provideARReportsApi(ARReportsModule instance, Retrofit retrofit) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so get() never yields null.
    return Preconditions.checkNotNull(instance.provideARReportsApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
