/*
 * Fills TransactionActivity's injectable fields from two providers. injectMembers sets the base
 * activity's context and bus, then the activity's own bus field, reading the bus provider once for
 * each bus field. The static injectBus sets only the subclass field.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class TransactionActivity_MembersInjector implements MembersInjector<TransactionActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public TransactionActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<TransactionActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    return new TransactionActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(TransactionActivity instance) {
    // Base-class fields come first, followed by the subclass's separate bus field.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectBus(TransactionActivity instance, Bus bus) {
    instance.bus = bus;
  }
}
