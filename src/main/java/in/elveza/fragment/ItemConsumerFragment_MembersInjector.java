/*
 * Dagger members injector for ItemConsumerFragment. injectMembers sets context and bus twice:
 * first through FragmentBase_MembersInjector onto the base class, then onto this fragment's own
 * fields. Each assignment calls its provider's get separately, so a provider that is not scoped
 * may hand out different instances.
 */
package in.elveza.fragment;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.FragmentBase_MembersInjector;

import javax.inject.Provider;

public final class ItemConsumerFragment_MembersInjector implements MembersInjector<ItemConsumerFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public ItemConsumerFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<ItemConsumerFragment> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    return new ItemConsumerFragment_MembersInjector(contextProvider, busProvider);
  }

  /**
   * The base-class fields are set first, then the subclass fields.
   */
  @Override
  public void injectMembers(ItemConsumerFragment instance) {
    FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
    FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
    injectContext(instance, contextProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectContext(ItemConsumerFragment instance, Context context) {
    instance.context = context;
  }

  public static void injectBus(ItemConsumerFragment instance, Bus bus) {
    instance.bus = bus;
  }
}
