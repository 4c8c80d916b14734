/*
 * Provider that builds a SettingsRemoteDataSourceImpl from an ElveZaServicev2 and a Context. get()
 * asks both held providers for a value on every call and passes them to newInstance, so each call
 * yields a new object. create wraps two providers, and newInstance builds directly from values
 * that are already at hand.
 */
package in.elveza.settingsmigration.data;

import android.content.Context;

import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class SettingsRemoteDataSourceImpl_Factory implements Provider<SettingsRemoteDataSourceImpl> {
  private final Provider<ElveZaServicev2> elveZaServiceProvider;

  private final Provider<Context> contextProvider;

  public SettingsRemoteDataSourceImpl_Factory(
      Provider<ElveZaServicev2> elveZaServiceProvider, Provider<Context> contextProvider) {
    this.elveZaServiceProvider = elveZaServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsRemoteDataSourceImpl get() {
    return newInstance(elveZaServiceProvider.get(), contextProvider.get());
  }

  public static SettingsRemoteDataSourceImpl_Factory create(
      Provider<ElveZaServicev2> elveZaServiceProvider, Provider<Context> contextProvider) {
    return new SettingsRemoteDataSourceImpl_Factory(elveZaServiceProvider, contextProvider);
  }

  public static SettingsRemoteDataSourceImpl newInstance(ElveZaServicev2 elveZaService,
      Context context) {
    return new SettingsRemoteDataSourceImpl(elveZaService, context);
  }
}
