/*
 * Fills IncomeDetailActivity's injected members. The context and bus go into the base activity's
 * fields, and the bus is then also written into the activity's own public bus field. Each
 * assignment asks its provider afresh.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class IncomeDetailActivity_MembersInjector implements MembersInjector<IncomeDetailActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public IncomeDetailActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<IncomeDetailActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    return new IncomeDetailActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(IncomeDetailActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectBus(instance, busProvider.get());
  }

  // Writes the field directly, so the activity's bus field must remain accessible from this
  // package.
  public static void injectBus(IncomeDetailActivity instance, Bus bus) {
    instance.bus = bus;
  }
}
