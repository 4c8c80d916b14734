/*
 * Fills a DayBookDownloadAsync's API client and service fields by taking one value from each held
 * provider on every injectMembers call.
 */
package in.elveza.async;

import dagger.MembersInjector;

import in.elveza.impl.ElveZaServicev2;
import in.elveza.service.ElveZaApiv2;

import javax.inject.Provider;

/**
 * Dagger members injector for DayBookDownloadAsync. It fills the service field with the
 * ElveZaApiv2 instance and elveZaService with the ElveZaServicev2 instance.
 */
public final class DayBookDownloadAsync_MembersInjector implements MembersInjector<DayBookDownloadAsync> {
  private final Provider<ElveZaApiv2> serviceProvider;

  private final Provider<ElveZaServicev2> elveZaServiceProvider;

  public DayBookDownloadAsync_MembersInjector(Provider<ElveZaApiv2> serviceProvider,
      Provider<ElveZaServicev2> elveZaServiceProvider) {
    this.serviceProvider = serviceProvider;
    this.elveZaServiceProvider = elveZaServiceProvider;
  }

  public static MembersInjector<DayBookDownloadAsync> create(
      Provider<ElveZaApiv2> serviceProvider,
      Provider<ElveZaServicev2> elveZaServiceProvider) {
    return new DayBookDownloadAsync_MembersInjector(serviceProvider, elveZaServiceProvider);
  }

  @Override
  public void injectMembers(DayBookDownloadAsync instance) {
    // The API field is set before the service field, and neither value is checked for null here.
    injectService(instance, serviceProvider.get());
    injectElveZaService(instance, elveZaServiceProvider.get());
  }

  /**
   * These static setters can be called alone. They assign the fields directly, so the fields must
   * stay non-private and visible within this package.
   */
  public static void injectService(DayBookDownloadAsync instance, ElveZaApiv2 service) {
    instance.service = service;
  }

  public static void injectElveZaService(DayBookDownloadAsync instance,
      ElveZaServicev2 elveZaService) {
    instance.elveZaService = elveZaService;
  }
}
