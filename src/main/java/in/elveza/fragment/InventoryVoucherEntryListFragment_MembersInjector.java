/*
 * Fills an InventoryVoucherEntryListFragment's injected fields from two stored providers. The
 * Context and Bus that its FragmentBase superclass declares are set first, through
 * FragmentBase_MembersInjector, and then the fragment's own public context field. Each injection
 * calls get() on the providers again, so the context provider is asked twice per injection.
 */
package in.elveza.fragment;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.FragmentBase_MembersInjector;

import javax.inject.Provider;

public final class InventoryVoucherEntryListFragment_MembersInjector
    implements MembersInjector<InventoryVoucherEntryListFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public InventoryVoucherEntryListFragment_MembersInjector(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<InventoryVoucherEntryListFragment> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new InventoryVoucherEntryListFragment_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(InventoryVoucherEntryListFragment instance) {
    FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
    FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
    // Runs after the base-class setters and writes the fragment's own context field, which is the
    // one this fragment type exposes directly.
    injectContext(instance, contextProvider.get());
  }

  /**
   * Static and public, so a caller can set the field without building an injector.
   */
  public static void injectContext(InventoryVoucherEntryListFragment instance, Context context) {
    instance.context = context;
  }
}
