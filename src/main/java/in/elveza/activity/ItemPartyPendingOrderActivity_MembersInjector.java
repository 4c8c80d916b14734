/*
 * Fills in a Context and an otto Bus on the pending order activity. injectMembers first sets the
 * fields declared on ActivityBase through that class's injector, then sets the activity's own
 * context field, asking the context provider separately each time.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.ActivityBase_MembersInjector;

import javax.inject.Provider;

public final class ItemPartyPendingOrderActivity_MembersInjector implements MembersInjector<ItemPartyPendingOrderActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public ItemPartyPendingOrderActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<ItemPartyPendingOrderActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new ItemPartyPendingOrderActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(ItemPartyPendingOrderActivity instance) {
    ActivityBase_MembersInjector.injectContext(instance, contextProvider.get());
    ActivityBase_MembersInjector.injectBus(instance, busProvider.get());
    // The activity declares its own context field in addition to the one on ActivityBase; the
    // static setter below fills that field and can also be called on its own.
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(ItemPartyPendingOrderActivity instance, Context context) {
    instance.context = context;
  }
}
