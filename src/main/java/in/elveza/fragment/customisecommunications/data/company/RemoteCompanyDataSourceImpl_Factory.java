/*
 * Supplies RemoteCompanyDataSourceImpl objects from two providers, one for a Context and one for
 * the service client. get reads one value from each provider per call and hands both to
 * newInstance, which passes them to the constructor unchanged, so newInstance also serves callers
 * that already hold both values.
 */
package in.elveza.fragment.customisecommunications.data.company;

import android.content.Context;

import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

/**
 * Creates RemoteCompanyDataSourceImpl from a Context and the ElveZaServicev2 client.
 */
public final class RemoteCompanyDataSourceImpl_Factory implements Provider<RemoteCompanyDataSourceImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ElveZaServicev2> serviceProvider;

  public RemoteCompanyDataSourceImpl_Factory(
      Provider<Context> contextProvider, Provider<ElveZaServicev2> serviceProvider) {
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RemoteCompanyDataSourceImpl get() {
    // Context is read before the service. Neither value is kept by the factory, so two calls give
    // two separate data sources.
    return newInstance(contextProvider.get(), serviceProvider.get());
  }

  public static RemoteCompanyDataSourceImpl_Factory create(
      Provider<Context> contextProvider, Provider<ElveZaServicev2> serviceProvider) {
    return new RemoteCompanyDataSourceImpl_Factory(contextProvider, serviceProvider);
  }

  public static RemoteCompanyDataSourceImpl newInstance(Context context,
      ElveZaServicev2 service) {
    return new RemoteCompanyDataSourceImpl(context, service);
  }
}
