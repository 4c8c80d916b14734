/*
 * Injects a context, an event bus and a custom view-model factory into a
 * PartyPendingOrderActivity. injectMembers first sets the base activity's context and bus, then
 * the activity's own context and factory fields.
 */
package in.elveza.party_pending_orders;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.fragment.common.CustomViewModelFactory;
import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class PartyPendingOrderActivity_MembersInjector implements MembersInjector<PartyPendingOrderActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<CustomViewModelFactory> factoryProvider;

  public PartyPendingOrderActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<CustomViewModelFactory> factoryProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<PartyPendingOrderActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<CustomViewModelFactory> factoryProvider) {
    return new PartyPendingOrderActivity_MembersInjector(contextProvider, busProvider, factoryProvider);
  }

  @Override
  public void injectMembers(PartyPendingOrderActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    // The context provider is asked a second time instead of reusing the earlier value, so this
    // field and the base-class context hold the same object only if the provider returns the same
    // one on each call.
    injectContext(instance, contextProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Sets only the activity's own context field and leaves the base-class context set by the base
   * injector unchanged.
   */
  public static void injectContext(PartyPendingOrderActivity instance, Context context) {
    instance.context = context;
  }

  /**
   * Plain assignment, so calling it again replaces the factory the activity already holds.
   */
  public static void injectFactory(PartyPendingOrderActivity instance,
      CustomViewModelFactory factory) {
    instance.factory = factory;
  }
}
