/*
 * Provider for GetAbExperimentRxUseCase that keeps only the module and, on every get(), asks
 * ElveZaModule.provideGetAbExperimentRxUseCase for a newly constructed use case. create() and the
 * constructor are equivalent. The static helper is this class's only path to the module, and it
 * rejects a null result.
 */
package in.elveza.framework;

import dagger.internal.Preconditions;

import in.elveza.async.GetAbExperimentRxUseCase;

import javax.inject.Provider;

public final class ElveZaModule_ProvideGetAbExperimentRxUseCaseFactory implements Provider<GetAbExperimentRxUseCase> {
  private final ElveZaModule module;

  public ElveZaModule_ProvideGetAbExperimentRxUseCaseFactory(ElveZaModule module) {
    this.module = module;
  }

  @Override
  public GetAbExperimentRxUseCase get() {
    return provideGetAbExperimentRxUseCase(module);
  }

  public static ElveZaModule_ProvideGetAbExperimentRxUseCaseFactory create(
      ElveZaModule module) {
    return new ElveZaModule_ProvideGetAbExperimentRxUseCaseFactory(module);
  }

  public static GetAbExperimentRxUseCase provideGetAbExperimentRxUseCase(ElveZaModule instance) {
    return Preconditions.checkNotNull(instance.provideGetAbExperimentRxUseCase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
