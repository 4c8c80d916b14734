/*
 * Supplies a PartyPendingOrderActivity with context and bus through the base-class injector, then
 * sets the activity's own context field through injectContext. contextProvider.get is called twice
 * per injection, once for each assignment. Whether both fields hold the same object therefore
 * depends on how the provider is scoped.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.ActivityBase_MembersInjector;

import javax.inject.Provider;

public final class PartyPendingOrderActivity_MembersInjector implements MembersInjector<PartyPendingOrderActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public PartyPendingOrderActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<PartyPendingOrderActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    return new PartyPendingOrderActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(PartyPendingOrderActivity instance) {
    ActivityBase_MembersInjector.injectContext(instance, contextProvider.get());
    ActivityBase_MembersInjector.injectBus(instance, busProvider.get());
    // This second get writes the context field declared on PartyPendingOrderActivity, after the
    // base-class assignment above.
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(PartyPendingOrderActivity instance, Context context) {
    instance.context = context;
  }
}
