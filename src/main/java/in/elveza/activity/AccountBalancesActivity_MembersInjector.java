/*
 * Fills the activity's injected fields from two providers: first the context and bus declared on
 * the base activity, then the activity's own bus field.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class AccountBalancesActivity_MembersInjector implements MembersInjector<AccountBalancesActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public AccountBalancesActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<AccountBalancesActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    return new AccountBalancesActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(AccountBalancesActivity instance) {
    // Base-class fields are set through the base injector before the subclass field, and each get
    // call asks the provider again.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectBus(instance, busProvider.get());
  }

  /**
   * Writes the public field directly, so the field must stay non-private.
   */
  public static void injectBus(AccountBalancesActivity instance, Bus bus) {
    instance.bus = bus;
  }
}
