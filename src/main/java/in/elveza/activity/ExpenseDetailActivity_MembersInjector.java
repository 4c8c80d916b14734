/*
 * Sets the injected fields of ExpenseDetailActivity from two providers. The base activity's
 * context and bus are filled through BaseActivity_MembersInjector, then the activity's own bus
 * field is set separately.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class ExpenseDetailActivity_MembersInjector
    implements MembersInjector<ExpenseDetailActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public ExpenseDetailActivity_MembersInjector(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<ExpenseDetailActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new ExpenseDetailActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(ExpenseDetailActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    // The activity declares its own public bus field besides the base one, so it needs its own
    // assignment; busProvider.get() is called once for each of the two fields.
    injectBus(instance, busProvider.get());
  }

  public static void injectBus(ExpenseDetailActivity instance, Bus bus) {
    instance.bus = bus;
  }
}
