/*
 * Fills an ExpensesActivity's injected fields from two providers. injectMembers first hands a
 * Context and a Bus to the base activity's injector, then sets the activity's own bus field
 * through the static injectBus.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class ExpensesActivity_MembersInjector implements MembersInjector<ExpensesActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public ExpensesActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<ExpensesActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    return new ExpensesActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(ExpensesActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    // busProvider.get() is called again here, so this field gets its own fetch from the provider
    // rather than reusing the value passed to the base injector.
    injectBus(instance, busProvider.get());
  }

  public static void injectBus(ExpensesActivity instance, Bus bus) {
    instance.bus = bus;
  }
}
