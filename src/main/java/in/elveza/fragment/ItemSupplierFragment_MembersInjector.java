/*
 * Dagger members injector for the supplier fragment. injectMembers first sets the base class's
 * context and bus through FragmentBase_MembersInjector, then sets this class's own fields of the
 * same names. Each assignment calls get() on its provider separately. The static injectors can
 * also be called directly to set a single field.
 */
package in.elveza.fragment;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.FragmentBase_MembersInjector;

import javax.inject.Provider;

public final class ItemSupplierFragment_MembersInjector implements MembersInjector<ItemSupplierFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public ItemSupplierFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<ItemSupplierFragment> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    return new ItemSupplierFragment_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(ItemSupplierFragment instance) {
    FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
    FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
    // The subclass declares its own context and bus fields, so these must be set as well as the
    // base class's fields above.
    injectContext(instance, contextProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectContext(ItemSupplierFragment instance, Context context) {
    instance.context = context;
  }

  public static void injectBus(ItemSupplierFragment instance, Bus bus) {
    instance.bus = bus;
  }
}
