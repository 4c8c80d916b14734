/*
 * Fills an AccountBalanceActivity's injected fields from two providers. The context and bus go to
 * the base activity's fields through BaseActivity_MembersInjector, and the bus is also set on this
 * activity's own public bus field.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class AccountBalanceActivity_MembersInjector implements MembersInjector<AccountBalanceActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public AccountBalanceActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<AccountBalanceActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    return new AccountBalanceActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(AccountBalanceActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    // The provider is asked again here, so whether both fields hold the same bus depends on how it
    // is scoped.
    injectBus(instance, busProvider.get());
  }

  /**
   * Static setter, usable without a MembersInjector instance.
   */
  public static void injectBus(AccountBalanceActivity instance, Bus bus) {
    instance.bus = bus;
  }
}
