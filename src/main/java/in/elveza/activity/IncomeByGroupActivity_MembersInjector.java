/*
 * Fills IncomeByGroupActivity's injected members. The context and bus from the providers go into
 * the fields declared on the base activity, and the bus is then also written into the activity's
 * own public bus field. The base-class fields are set first, and each assignment asks its provider
 * afresh.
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
public final class IncomeByGroupActivity_MembersInjector implements MembersInjector<IncomeByGroupActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public IncomeByGroupActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<IncomeByGroupActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new IncomeByGroupActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(IncomeByGroupActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectBus(instance, busProvider.get());
  }

  // Direct field write; this is why the activity's bus field must stay non-private.
  public static void injectBus(IncomeByGroupActivity instance, Bus bus) {
    instance.bus = bus;
  }
}
