/*
 * Fills only the context and bus fields that InventoryVoucherItemDetailActivity inherits, both
 * through BaseActivity_MembersInjector. This injector sets no fields of the activity's own.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class InventoryVoucherItemDetailActivity_MembersInjector implements MembersInjector<InventoryVoucherItemDetailActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public InventoryVoucherItemDetailActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<InventoryVoucherItemDetailActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new InventoryVoucherItemDetailActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(InventoryVoucherItemDetailActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
  }
}
