/*
 * Supplies PayrollPayDetailActivity's inherited context and bus fields: it keeps one provider for
 * each, and injectMembers asks each provider for a value on every call and passes it to the base
 * activity's setters.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class PayrollPayDetailActivity_MembersInjector implements MembersInjector<PayrollPayDetailActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public PayrollPayDetailActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<PayrollPayDetailActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new PayrollPayDetailActivity_MembersInjector(contextProvider, busProvider);
  }

  /**
   * The context is set before the bus, and each call takes new values from the providers rather
   * than reusing earlier ones.
   */
  @Override
  public void injectMembers(PayrollPayDetailActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
  }
}
