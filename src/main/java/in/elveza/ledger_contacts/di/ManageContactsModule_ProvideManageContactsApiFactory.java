/*
 * Provider that produces the contacts API by taking a Retrofit instance from its upstream provider
 * and passing it to the module. Each get() repeats both steps, so whether the API is reused
 * depends on the upstream provider and how this provider is wired. The static helper rejects a
 * null module result and fails with a message naming the non-nullable provides rule.
 */
package in.elveza.ledger_contacts.di;

import dagger.internal.Preconditions;

import in.elveza.ledger_contacts.data.api.ManageContactsApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ManageContactsModule_ProvideManageContactsApiFactory implements Provider<ManageContactsApi> {
  private final ManageContactsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ManageContactsModule_ProvideManageContactsApiFactory(ManageContactsModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ManageContactsApi get() {
    return provideManageContactsApi(module, retrofitProvider.get());
  }

  public static ManageContactsModule_ProvideManageContactsApiFactory create(
      ManageContactsModule module, Provider<Retrofit> retrofitProvider) {
    return new ManageContactsModule_ProvideManageContactsApiFactory(module, retrofitProvider);
  }

  public static ManageContactsApi provideManageContactsApi(ManageContactsModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideManageContactsApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
