/*
 * Supplies an ItemEntryListActivity with the base-class Context and Bus and nothing else. Each
 * provider's get() runs once per injection, with Context first and Bus second.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class ItemEntryListActivity_MembersInjector implements MembersInjector<ItemEntryListActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public ItemEntryListActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  /**
   * Static factory that takes the same two providers as the constructor and returns the injector
   * as a plain MembersInjector.
   */
  public static MembersInjector<ItemEntryListActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    return new ItemEntryListActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(ItemEntryListActivity instance) {
    // These setters fill fields declared on the base activity, so the activity gets its context
    // and bus without declaring them itself.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
  }
}
