/*
 * Fills PaymentStatusActivity's context and event bus fields from two providers, passing each
 * value to the matching BaseActivity_MembersInjector setter.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class PaymentStatusActivity_MembersInjector implements MembersInjector<PaymentStatusActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public PaymentStatusActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<PaymentStatusActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    return new PaymentStatusActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(PaymentStatusActivity instance) {
    // Each injection asks the providers for values again; context is set before the bus.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
  }
}
