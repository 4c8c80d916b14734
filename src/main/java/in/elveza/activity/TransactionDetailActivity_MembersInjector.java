/*
 * Injects TransactionDetailActivity's dependencies for Dagger. It supplies a context and an event
 * bus to the base activity's fields, then a bus again to the activity's own public bus field. Each
 * injectMembers call draws values from the providers, so whether the two bus fields hold one
 * instance depends on how busProvider is scoped.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation that injects the {@code @Inject} fields in
 * {@link TransactionDetailActivity}.
 */
public final class TransactionDetailActivity_MembersInjector
    implements MembersInjector<TransactionDetailActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public TransactionDetailActivity_MembersInjector(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<TransactionDetailActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new TransactionDetailActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(TransactionDetailActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    // The activity declares its own bus field in addition to the base class's one, so it is set
    // separately with a second busProvider.get() call.
    injectBus(instance, busProvider.get());
  }

  public static void injectBus(TransactionDetailActivity instance, Bus bus) {
    instance.bus = bus;
  }
}
