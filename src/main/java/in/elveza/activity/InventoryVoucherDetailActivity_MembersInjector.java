/*
 * Fills InventoryVoucherDetailActivity's injected fields from two providers. First it sets the
 * base activity's context and bus through BaseActivity_MembersInjector, then it sets the
 * activity's own public bus field.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class InventoryVoucherDetailActivity_MembersInjector implements MembersInjector<InventoryVoucherDetailActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public InventoryVoucherDetailActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<InventoryVoucherDetailActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new InventoryVoucherDetailActivity_MembersInjector(contextProvider, busProvider);
  }

  /**
   * busProvider.get() is called separately for the base field and for this class's field, so the
   * two share one Bus only if the provider returns the same instance.
   */
  @Override
  public void injectMembers(InventoryVoucherDetailActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    InventoryVoucherDetailActivity_MembersInjector.injectBus(instance, busProvider.get());
  }

  public static void injectBus(InventoryVoucherDetailActivity instance, Bus bus) {
    instance.bus = bus;
  }
}
