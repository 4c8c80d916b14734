/*
 * Fills the injectable fields of an InvoiceEntrySettingActivity. The constructor and create only
 * store the three providers. When injectMembers runs, the context and bus are fetched and passed
 * to the base activity's injector, and the service is then assigned directly.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class InvoiceEntrySettingActivity_MembersInjector implements MembersInjector<InvoiceEntrySettingActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> serviceProvider;

  public InvoiceEntrySettingActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> serviceProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<InvoiceEntrySettingActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<ElveZaServicev2> serviceProvider) {
    return new InvoiceEntrySettingActivity_MembersInjector(contextProvider, busProvider, serviceProvider);
  }

  @Override
  public void injectMembers(InvoiceEntrySettingActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    // Set after the base fields; unlike the list activity's injector, no second bus assignment is
    // made here.
    injectService(instance, serviceProvider.get());
  }

  /**
   * Static setter that assigns the service without going through the provider.
   */
  public static void injectService(InvoiceEntrySettingActivity instance,
      ElveZaServicev2 service) {
    instance.service = service;
  }
}
