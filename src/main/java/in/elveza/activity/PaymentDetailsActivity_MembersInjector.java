/*
 * Dagger members injector for PaymentDetailsActivity. It sets the inherited context and bus fields
 * and then the activity's own ElveZaServicev2 service field, each from get() on its provider when
 * injectMembers runs. create is a static factory. The base fields are set through
 * BaseActivity_MembersInjector, and the service through the static injectService below.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class PaymentDetailsActivity_MembersInjector implements MembersInjector<PaymentDetailsActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> serviceProvider;

  public PaymentDetailsActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> serviceProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<PaymentDetailsActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<ElveZaServicev2> serviceProvider) {
    return new PaymentDetailsActivity_MembersInjector(contextProvider, busProvider, serviceProvider);
  }

  @Override
  public void injectMembers(PaymentDetailsActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    // The service field is filled after the base fields.
    injectService(instance, serviceProvider.get());
  }

  /**
   * Assigns the field directly, so service must be non-private and in reach of this package.
   */
  public static void injectService(PaymentDetailsActivity instance, ElveZaServicev2 service) {
    instance.service = service;
  }
}
