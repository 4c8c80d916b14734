/*
 * Fills the dependency fields of an InventoryVoucherEntrySettingActivity. The context and bus it
 * inherits are set through BaseActivity_MembersInjector, then its own service field is set by
 * injectService.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class InventoryVoucherEntrySettingActivity_MembersInjector implements MembersInjector<InventoryVoucherEntrySettingActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> serviceProvider;

  public InventoryVoucherEntrySettingActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> serviceProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<InventoryVoucherEntrySettingActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<ElveZaServicev2> serviceProvider) {
    return new InventoryVoucherEntrySettingActivity_MembersInjector(contextProvider, busProvider, serviceProvider);
  }

  @Override
  public void injectMembers(InventoryVoucherEntrySettingActivity instance) {
    // Base-class fields are set first. This injector has no second bus field to fill, so
    // busProvider is queried once per injection.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectService(instance, serviceProvider.get());
  }

  /**
   * Static, so the service field can be assigned directly for any activity instance and service.
   */
  public static void injectService(InventoryVoucherEntrySettingActivity instance,
      ElveZaServicev2 service) {
    instance.service = service;
  }
}
