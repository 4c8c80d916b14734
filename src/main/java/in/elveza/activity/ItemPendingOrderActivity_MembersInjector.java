/*
 * Injects an ItemPendingOrderActivity. The base-class Context and Bus are set first, and then the
 * activity's own context field is filled from the same Context provider.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class ItemPendingOrderActivity_MembersInjector implements MembersInjector<ItemPendingOrderActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public ItemPendingOrderActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<ItemPendingOrderActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new ItemPendingOrderActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(ItemPendingOrderActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    // A separate get() call fills the subclass field, so how the Context binding is scoped decides
    // whether it matches the base-class value.
    injectContext(instance, contextProvider.get());
  }

  /**
   * Static setter that lets the context field also be filled outside injectMembers.
   */
  public static void injectContext(ItemPendingOrderActivity instance, Context context) {
    instance.context = context;
  }
}
