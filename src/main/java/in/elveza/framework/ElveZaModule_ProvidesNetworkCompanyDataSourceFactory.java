/*
 * Builds a RemoteCompanyDataSource in two steps: it resolves an ElveZaServicev2 from its Provider,
 * then passes it to the module's providesNetworkCompanyDataSource. The service is fetched on each
 * get(), so each data source gets whatever instance the provider yields at that moment.
 */
package in.elveza.framework;

import dagger.internal.Preconditions;

import in.elveza.fragment.customisecommunications.data.company.RemoteCompanyDataSource;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

/**
 * Supplies the remote company data source. It depends on ElveZaServicev2, which comes through
 * its own Provider.
 */
public final class ElveZaModule_ProvidesNetworkCompanyDataSourceFactory
    implements Provider<RemoteCompanyDataSource> {
  private final ElveZaModule module;

  /**
   * Stored unresolved. get() resolves it only when a data source is requested.
   */
  private final Provider<ElveZaServicev2> serviceProvider;

  public ElveZaModule_ProvidesNetworkCompanyDataSourceFactory(ElveZaModule module,
      Provider<ElveZaServicev2> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RemoteCompanyDataSource get() {
    // The service is obtained before the module is called. If serviceProvider.get() throws, the
    // module method never runs.
    return providesNetworkCompanyDataSource(module, serviceProvider.get());
  }

  public static ElveZaModule_ProvidesNetworkCompanyDataSourceFactory create(
      ElveZaModule module, Provider<ElveZaServicev2> serviceProvider) {
    return new ElveZaModule_ProvidesNetworkCompanyDataSourceFactory(module, serviceProvider);
  }

  public static RemoteCompanyDataSource providesNetworkCompanyDataSource(ElveZaModule instance,
      ElveZaServicev2 service) {
    // A null from the module raises a NullPointerException with this message. The service argument
    // itself is not checked.
    return Preconditions.checkNotNull(instance.providesNetworkCompanyDataSource(service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
