/*
 * Injects an ItemGodownBatchListActivity. The base-class Context and Bus are set first, and then
 * the activity's own public context field is filled from the same Context provider.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class ItemGodownBatchListActivity_MembersInjector implements MembersInjector<ItemGodownBatchListActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public ItemGodownBatchListActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<ItemGodownBatchListActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new ItemGodownBatchListActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(ItemGodownBatchListActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    // A separate get() call fills the subclass field, which onCreate reads for toasts, the company
    // lookup, godown permissions and the adapter.
    injectContext(instance, contextProvider.get());
  }

  /**
   * Static setter that lets the context field also be filled outside injectMembers.
   */
  public static void injectContext(ItemGodownBatchListActivity instance, Context context) {
    instance.context = context;
  }
}
