/*
 * Fills LedgerEntryListFragment's injected fields through Dagger. injectMembers first sets the
 * context and Bus fields that FragmentBase declares, then this class's own context field. The
 * Context provider is called once for each of the two context fields.
 */
package in.elveza.fragment;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.FragmentBase_MembersInjector;

import javax.inject.Provider;

public final class LedgerEntryListFragment_MembersInjector implements MembersInjector<LedgerEntryListFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public LedgerEntryListFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<LedgerEntryListFragment> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    return new LedgerEntryListFragment_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(LedgerEntryListFragment instance) {
    FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
    FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
    // Separate from the FragmentBase assignment above; this one sets the context field declared in
    // LedgerEntryListFragment.
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(LedgerEntryListFragment instance, Context context) {
    instance.context = context;
  }
}
