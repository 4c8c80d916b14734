/*
 * Supplies ARSettingsFlowApi on demand: get() takes a Retrofit from its provider and hands it to
 * the module's provideARSettingsFlowApi, and a null result is rejected.
 */
package in.elveza.ar_settings_flow.di;

import dagger.internal.Preconditions;

import in.elveza.ar_settings_flow.data.api.ARSettingsFlowApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ARSettingsFlowModule_ProvideARSettingsFlowApiFactory implements Provider<ARSettingsFlowApi> {
  private final ARSettingsFlowModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ARSettingsFlowModule_ProvideARSettingsFlowApiFactory(
      ARSettingsFlowModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ARSettingsFlowApi get() {
    // A new Retrofit lookup and module call happen on every get(), and nothing is cached here.
    return provideARSettingsFlowApi(module, retrofitProvider.get());
  }

  public static ARSettingsFlowModule_ProvideARSettingsFlowApiFactory create(
      ARSettingsFlowModule module, Provider<Retrofit> retrofitProvider) {
    return new ARSettingsFlowModule_ProvideARSettingsFlowApiFactory(
        module, retrofitProvider);
  }

  public static ARSettingsFlowApi provideARSettingsFlowApi(
      ARSettingsFlowModule instance, Retrofit retrofit) {
    // checkNotNull throws a NullPointerException carrying this message if the module returns null,
    // so callers never receive a null API.
    return Preconditions.checkNotNull(
        instance.provideARSettingsFlowApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
