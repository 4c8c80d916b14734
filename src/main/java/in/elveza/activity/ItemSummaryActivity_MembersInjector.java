/*
 * Fills ItemSummaryActivity's injected fields from two providers. injectMembers sets the context
 * and bus fields declared in the base activity first, then the activity's own public bus field.
 * Each call to busProvider.get() asks for a fresh value, so busProvider is queried twice for every
 * activity instance.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class ItemSummaryActivity_MembersInjector implements MembersInjector<ItemSummaryActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public ItemSummaryActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<ItemSummaryActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    return new ItemSummaryActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(ItemSummaryActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    // This second call fills the bus field that ItemSummaryActivity declares itself.
    injectBus(instance, busProvider.get());
  }

  /**
   * Static helper that writes the bus straight into the public field; injectMembers uses it.
   */
  public static void injectBus(ItemSummaryActivity instance, Bus bus) {
    instance.bus = bus;
  }
}
