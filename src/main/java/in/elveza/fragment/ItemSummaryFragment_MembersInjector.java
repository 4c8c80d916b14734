/*
 * Writes a Context and an otto Bus into an ItemSummaryFragment. injectMembers first sets the
 * fields declared on the fragment's base class through FragmentBase_MembersInjector. It then sets
 * this class's own context and bus fields, so every field is filled before the call returns.
 */
package in.elveza.fragment;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.FragmentBase_MembersInjector;

import javax.inject.Provider;

public final class ItemSummaryFragment_MembersInjector implements MembersInjector<ItemSummaryFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public ItemSummaryFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<ItemSummaryFragment> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    return new ItemSummaryFragment_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(ItemSummaryFragment instance) {
    // Each get() is a separate request. The base-class fields and this class's fields receive the
    // same object only if the provider returns the same instance on every call.
    FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
    FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
    injectContext(instance, contextProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectContext(ItemSummaryFragment instance, Context context) {
    instance.context = context;
  }

  public static void injectBus(ItemSummaryFragment instance, Bus bus) {
    instance.bus = bus;
  }
}
