/*
 * Acts as the Dagger MembersInjector for ItemEditFragment, writing a Context from the held
 * Provider into the fragment's context field.
 */
package in.elveza.fragment;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItemEditFragment_MembersInjector implements MembersInjector<ItemEditFragment> {
  private final Provider<Context> contextProvider;

  public ItemEditFragment_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<ItemEditFragment> create(Provider<Context> contextProvider) {
    return new ItemEditFragment_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(ItemEditFragment instance) {
    // The provider is asked again on every call, so each injection stores whatever instance the
    // provider returns at that moment.
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(ItemEditFragment instance, Context context) {
    instance.context = context;
  }
}
