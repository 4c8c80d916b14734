/*
 * On each get(), resolves an ElveZaServicev2 from its Provider and passes it to the module's
 * providesSMSTemplateDataSource, then returns the module's result after a null check. A caller
 * that already holds a service can call the static providesSMSTemplateDataSource directly and skip
 * the Provider.
 */
package in.elveza.framework;

import dagger.internal.Preconditions;

import in.elveza.fragment.templateselectionpage.data.SMSTemplateDataSource;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

/**
 * Supplies the SMS template data source, built by the module around a ElveZaServicev2
 * instance.
 */
public final class ElveZaModule_ProvidesSMSTemplateDataSourceFactory
    implements Provider<SMSTemplateDataSource> {
  private final ElveZaModule module;

  /**
   * Resolved once per get() call and never stored after that.
   */
  private final Provider<ElveZaServicev2> serviceProvider;

  public ElveZaModule_ProvidesSMSTemplateDataSourceFactory(ElveZaModule module,
      Provider<ElveZaServicev2> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SMSTemplateDataSource get() {
    // The service is resolved first, so a failure there prevents the module call.
    return providesSMSTemplateDataSource(module, serviceProvider.get());
  }

  public static ElveZaModule_ProvidesSMSTemplateDataSourceFactory create(ElveZaModule module,
      Provider<ElveZaServicev2> serviceProvider) {
    return new ElveZaModule_ProvidesSMSTemplateDataSourceFactory(module, serviceProvider);
  }

  public static SMSTemplateDataSource providesSMSTemplateDataSource(ElveZaModule instance,
      ElveZaServicev2 service) {
    // A null result becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesSMSTemplateDataSource(service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
