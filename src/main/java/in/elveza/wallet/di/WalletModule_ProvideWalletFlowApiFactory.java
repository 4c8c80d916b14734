/*
 * Adapts WalletModule.provideWalletFlowApi to a javax.inject Provider. get takes a Retrofit from
 * the stored provider and hands it to the module. The static helper turns a null result into an
 * error.
 */
package in.elveza.wallet.di;

import dagger.internal.Preconditions;

import in.elveza.wallet.data.api.WalletServiceApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class WalletModule_ProvideWalletFlowApiFactory implements Provider {
  private final WalletModule module;

  private final Provider<Retrofit> retrofitProvider;

  public WalletModule_ProvideWalletFlowApiFactory(WalletModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WalletServiceApi get() {
    // Asks retrofitProvider for a Retrofit on every call, so whether callers share one API object
    // depends on how that provider is scoped.
    return provideWalletFlowApi(module, retrofitProvider.get());
  }

  public static WalletModule_ProvideWalletFlowApiFactory create(WalletModule module,
      Provider<Retrofit> retrofitProvider) {
    return new WalletModule_ProvideWalletFlowApiFactory(module, retrofitProvider);
  }

  public static WalletServiceApi provideWalletFlowApi(WalletModule instance, Retrofit retrofit) {
    // Throws a NullPointerException with this message if the module returns null, so a broken
    // binding fails here instead of later where the value is used.
    return Preconditions.checkNotNull(instance.provideWalletFlowApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
