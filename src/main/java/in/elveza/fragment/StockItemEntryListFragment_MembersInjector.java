/*
 * Fills the injected fields of StockItemEntryListFragment from Dagger providers: first the context
 * and the Otto Bus declared on FragmentBase, then the fragment's own public context field.
 */
package in.elveza.fragment;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.FragmentBase_MembersInjector;

import javax.inject.Provider;

public final class StockItemEntryListFragment_MembersInjector implements MembersInjector<StockItemEntryListFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public StockItemEntryListFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<StockItemEntryListFragment> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new StockItemEntryListFragment_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(StockItemEntryListFragment instance) {
    FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
    FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
    // Sets the fragment's own context field, which setAdapter and getAdapterData read; the value
    // comes from a separate get() call from the one used for the base class.
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(StockItemEntryListFragment instance, Context context) {
    instance.context = context;
  }
}
