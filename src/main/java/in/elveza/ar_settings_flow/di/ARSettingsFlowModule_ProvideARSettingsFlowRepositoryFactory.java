/*
 * Supplies ARSettingsFlowRepository by pulling an ARSettingsFlowApi from its provider and passing
 * it to the module, whose method also reads the application context the module holds.
 */
package in.elveza.ar_settings_flow.di;

import dagger.internal.Preconditions;

import in.elveza.ar_settings_flow.data.api.ARSettingsFlowApi;
import in.elveza.ar_settings_flow.data.repository.contract.ARSettingsFlowRepository;

import javax.inject.Provider;

public final class ARSettingsFlowModule_ProvideARSettingsFlowRepositoryFactory implements Provider<ARSettingsFlowRepository> {
  private final ARSettingsFlowModule module;

  private final Provider<ARSettingsFlowApi> apiProvider;

  public ARSettingsFlowModule_ProvideARSettingsFlowRepositoryFactory(
      ARSettingsFlowModule module, Provider<ARSettingsFlowApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public ARSettingsFlowRepository get() {
    // Every get() yields a new ARSettingsFlowRepositoryImpl, because the module method constructs
    // one with new and this class keeps no cached instance.
    return provideARSettingsFlowRepository(module, apiProvider.get());
  }

  public static ARSettingsFlowModule_ProvideARSettingsFlowRepositoryFactory create(
      ARSettingsFlowModule module, Provider<ARSettingsFlowApi> apiProvider) {
    return new ARSettingsFlowModule_ProvideARSettingsFlowRepositoryFactory(module, apiProvider);
  }

  public static ARSettingsFlowRepository provideARSettingsFlowRepository(
      ARSettingsFlowModule instance, ARSettingsFlowApi api) {
    // A null from the module becomes a NullPointerException with this message instead of reaching
    // the caller.
    return Preconditions.checkNotNull(
        instance.provideARSettingsFlowRepository(api),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
