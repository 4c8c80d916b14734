/*
 * Fills the injected fields of ItemPriceListActivity: injectMembers sets the base activity's
 * context and bus and then the activity's own public context field, each taken from its provider.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class ItemPriceListActivity_MembersInjector implements MembersInjector<ItemPriceListActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public ItemPriceListActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  /**
   * Static factory that does the same as calling the constructor.
   */
  public static MembersInjector<ItemPriceListActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    return new ItemPriceListActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(ItemPriceListActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    // The provider is asked again here, so whether both context fields hold one instance depends
    // on how the provider is scoped.
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(ItemPriceListActivity instance, Context context) {
    instance.context = context;
  }
}
