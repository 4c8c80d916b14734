/*
 * Supplies an ItemLastSaleActivity with the base-class Context and Bus only. Each provider's get()
 * runs once per injection, with Context first and Bus second.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class ItemLastSaleActivity_MembersInjector implements MembersInjector<ItemLastSaleActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public ItemLastSaleActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  /**
   * Static factory that takes the same two providers as the constructor and returns the injector
   * as a plain MembersInjector.
   */
  public static MembersInjector<ItemLastSaleActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    return new ItemLastSaleActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(ItemLastSaleActivity instance) {
    // These setters assign fields declared on the base activity; this activity adds no injected
    // fields of its own.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
  }
}
