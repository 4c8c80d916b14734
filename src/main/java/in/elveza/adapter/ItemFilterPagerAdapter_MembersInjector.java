/*
 * Sets the context field of an ItemFilterPagerAdapter from a provider, supplying the value that
 * the adapter's constructor reads right after it calls inject.
 */
package in.elveza.adapter;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItemFilterPagerAdapter_MembersInjector
        implements MembersInjector<ItemFilterPagerAdapter> {
  private final Provider<Context> contextProvider;

  public ItemFilterPagerAdapter_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<ItemFilterPagerAdapter> create(
      Provider<Context> contextProvider) {
    return new ItemFilterPagerAdapter_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(ItemFilterPagerAdapter instance) {
    // The provider is queried once per injection.
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(ItemFilterPagerAdapter instance, Context context) {
    instance.context = context;
  }
}
