/*
 * Uses Dagger's MembersInjector to fill the detail activity's injected fields, handing the
 * provided Context and Otto Bus to the base activity's injection helpers.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class PhysicalStockItemDetailActivity_MembersInjector implements MembersInjector<PhysicalStockItemDetailActivity> {
  private final Provider<Context> contextProvider;
  private final Provider<Bus> busProvider;

  public PhysicalStockItemDetailActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<PhysicalStockItemDetailActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new PhysicalStockItemDetailActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(PhysicalStockItemDetailActivity instance) {
    // Each call fetches both values from their providers and sets the context before the bus.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
  }
}
