/*
 * Dagger-style provider that makes a new SMSTemplateDataSourceImpl on every get call, taking the
 * ElveZaServicev2 from the wrapped provider at that moment rather than when the factory was built.
 */
package in.elveza.fragment.templateselectionpage.data;

import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SMSTemplateDataSourceImpl_Factory implements Provider<SMSTemplateDataSourceImpl> {
  private final Provider<ElveZaServicev2> serviceProvider;

  public SMSTemplateDataSourceImpl_Factory(Provider<ElveZaServicev2> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SMSTemplateDataSourceImpl get() {
    return newInstance(serviceProvider.get());
  }

  public static SMSTemplateDataSourceImpl_Factory create(
      Provider<ElveZaServicev2> serviceProvider) {
    return new SMSTemplateDataSourceImpl_Factory(serviceProvider);
  }

  // Static entry point that builds straight from a ready service, so callers already holding one
  // skip the provider.
  public static SMSTemplateDataSourceImpl newInstance(ElveZaServicev2 service) {
    return new SMSTemplateDataSourceImpl(service);
  }
}
