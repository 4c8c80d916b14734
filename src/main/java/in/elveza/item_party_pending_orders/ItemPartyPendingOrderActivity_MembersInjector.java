/*
 * Fills the activity's injected fields from three providers when this Dagger MembersInjector is
 * applied. injectMembers first sets the context and bus declared by the base activity, then the
 * activity's own context and view-model factory. That order puts base-class state in place before
 * the subclass fields. Each static inject method assigns one field directly, so callers can set a
 * single field without the providers.
 */
package in.elveza.item_party_pending_orders;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.fragment.common.CustomViewModelFactory;
import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class ItemPartyPendingOrderActivity_MembersInjector implements MembersInjector<ItemPartyPendingOrderActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<CustomViewModelFactory> factoryProvider;

  public ItemPartyPendingOrderActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<CustomViewModelFactory> factoryProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ItemPartyPendingOrderActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<CustomViewModelFactory> factoryProvider) {
    return new ItemPartyPendingOrderActivity_MembersInjector(contextProvider, busProvider, factoryProvider);
  }

  @Override
  public void injectMembers(ItemPartyPendingOrderActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    // contextProvider.get() is called a second time here, so both context assignments hold the
    // same object only if that provider returns a cached instance.
    injectContext(instance, contextProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectContext(ItemPartyPendingOrderActivity instance, Context context) {
    instance.context = context;
  }

  public static void injectFactory(ItemPartyPendingOrderActivity instance,
      CustomViewModelFactory factory) {
    instance.factory = factory;
  }
}
