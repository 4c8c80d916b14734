/*
 * Turns ARReportsModule.provideARReportsRepository into a Provider of ARReportsRepository. On each
 * get() it asks the API provider for an ARReportsApi and passes it to the module. No result is
 * kept, so every get() makes the module build a new ARReportsRepositoryImpl.
 */
package in.elveza.ar_reports.di;

import dagger.internal.Preconditions;

import in.elveza.ar_reports.data.api.ARReportsApi;
import in.elveza.ar_reports.data.repository.contract.ARReportsRepository;

import javax.inject.Provider;

public final class ARReportsModule_ProvideARReportsRepositoryFactory implements Provider<ARReportsRepository> {
  private final ARReportsModule module;

  private final Provider<ARReportsApi> apiProvider;

  public ARReportsModule_ProvideARReportsRepositoryFactory(ARReportsModule module,
      Provider<ARReportsApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public ARReportsRepository get() {
    return provideARReportsRepository(module, apiProvider.get());
  }

  public static ARReportsModule_ProvideARReportsRepositoryFactory create(ARReportsModule module,
      Provider<ARReportsApi> apiProvider) {
    return new ARReportsModule_ProvideARReportsRepositoryFactory(module, apiProvider);
  }

  public static ARReportsRepository provideARReportsRepository(ARReportsModule instance,
      ARReportsApi api) {
    // A null repository from the module throws here with the given message instead of reaching
    // callers.
    return Preconditions.checkNotNull(instance.provideARReportsRepository(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
