/*
 * Dagger injector for the currency settings activity. It fills the context and bus fields through
 * BaseActivity_MembersInjector, taking a value from each provider on every injectMembers call. The
 * providers are fixed when it is built.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class CurrencySettingsActivity_MembersInjector implements
    MembersInjector<CurrencySettingsActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public CurrencySettingsActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<CurrencySettingsActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new CurrencySettingsActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(CurrencySettingsActivity instance) {
    // Context is injected before the bus; each value comes from its provider at the time of the
    // call, not when this injector was built.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
  }
}
