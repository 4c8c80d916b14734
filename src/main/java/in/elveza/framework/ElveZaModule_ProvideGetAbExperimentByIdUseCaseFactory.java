/*
 * Provider that calls ElveZaModule.provideGetAbExperimentByIdUseCase on each get(). It yields a
 * new GetAbExperimentByIdRxUseCase per call, because the module constructs one with no arguments.
 * The static helper skips the factory object and throws a NullPointerException with its message if
 * the module ever returns null.
 */
package in.elveza.framework;

import dagger.internal.Preconditions;

import in.elveza.async.GetAbExperimentByIdRxUseCase;

import javax.inject.Provider;

public final class ElveZaModule_ProvideGetAbExperimentByIdUseCaseFactory implements Provider<GetAbExperimentByIdRxUseCase> {
  private final ElveZaModule module;

  public ElveZaModule_ProvideGetAbExperimentByIdUseCaseFactory(ElveZaModule module) {
    this.module = module;
  }

  @Override
  public GetAbExperimentByIdRxUseCase get() {
    return provideGetAbExperimentByIdUseCase(module);
  }

  public static ElveZaModule_ProvideGetAbExperimentByIdUseCaseFactory create(
      ElveZaModule module) {
    return new ElveZaModule_ProvideGetAbExperimentByIdUseCaseFactory(module);
  }

  public static GetAbExperimentByIdRxUseCase provideGetAbExperimentByIdUseCase(
      ElveZaModule instance) {
    return Preconditions.checkNotNull(instance.provideGetAbExperimentByIdUseCase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
