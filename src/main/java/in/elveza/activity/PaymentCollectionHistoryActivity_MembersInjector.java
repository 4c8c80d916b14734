/*
 * Dagger members injector for PaymentCollectionHistoryActivity. It sets the inherited context and
 * bus fields and then the activity's own ElveZaServicev2 service field. Each value is taken from
 * get() on its provider during injectMembers, and create is a static factory. The base fields go
 * through BaseActivity_MembersInjector, while the service goes through this class's static
 * injectService.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class PaymentCollectionHistoryActivity_MembersInjector implements MembersInjector<PaymentCollectionHistoryActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> serviceProvider;

  public PaymentCollectionHistoryActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> serviceProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<PaymentCollectionHistoryActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<ElveZaServicev2> serviceProvider) {
    return new PaymentCollectionHistoryActivity_MembersInjector(contextProvider, busProvider, serviceProvider);
  }

  @Override
  public void injectMembers(PaymentCollectionHistoryActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    // Runs last, after the base-activity fields are set.
    injectService(instance, serviceProvider.get());
  }

  /**
   * Direct field assignment, so service must be non-private and reachable from this package; the
   * helper can be called with any instance.
   */
  public static void injectService(PaymentCollectionHistoryActivity instance,
      ElveZaServicev2 service) {
    instance.service = service;
  }
}
