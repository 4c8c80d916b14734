/*
 * Fills an InvoiceEntryListFragment's injected fields. The Context and Bus that its FragmentBase
 * superclass declares are set first, through FragmentBase_MembersInjector, and then the fragment's
 * own public context field. Each injection calls get() on the stored providers again, so the
 * context provider is asked twice.
 */
package in.elveza.fragment;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.FragmentBase_MembersInjector;

import javax.inject.Provider;

public final class InvoiceEntryListFragment_MembersInjector
    implements MembersInjector<InvoiceEntryListFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public InvoiceEntryListFragment_MembersInjector(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<InvoiceEntryListFragment> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new InvoiceEntryListFragment_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(InvoiceEntryListFragment instance) {
    FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
    FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
    // Sets the field that InvoiceEntryListFragment uses to build its adapter and layout manager
    // and to start activities, right after it calls inject(this).
    injectContext(instance, contextProvider.get());
  }

  /**
   * Static and public, so the field can be set without an injector instance.
   */
  public static void injectContext(InvoiceEntryListFragment instance, Context context) {
    instance.context = context;
  }
}
