/*
 * Sets the Context and Bus of an ItemFilterFragment from Dagger providers. injectMembers fills the
 * FragmentBase fields through FragmentBase_MembersInjector and then the fragment's own fields
 * through the static setters below.
 */
package in.elveza.fragment;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.FragmentBase_MembersInjector;

import javax.inject.Provider;

public final class ItemFilterFragment_MembersInjector implements MembersInjector<ItemFilterFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public ItemFilterFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<ItemFilterFragment> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    return new ItemFilterFragment_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(ItemFilterFragment instance) {
    // Each of the four assignments calls get() on its own, so base and subclass fields hold the
    // same object only if the provider returns one shared instance.
    FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
    FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
    injectContext(instance, contextProvider.get());
    injectBus(instance, busProvider.get());
  }

  /**
   * Static so callers in this package can set the protected field directly.
   */
  public static void injectContext(ItemFilterFragment instance, Context context) {
    instance.context = context;
  }

  public static void injectBus(ItemFilterFragment instance, Bus bus) {
    instance.bus = bus;
  }
}
