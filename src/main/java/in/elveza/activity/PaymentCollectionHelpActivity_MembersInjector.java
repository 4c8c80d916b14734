/*
 * Dagger members injector for PaymentCollectionHelpActivity. It sets the context and bus fields
 * inherited from the base activity, then the activity's own ElveZaServicev2 service field. Each
 * value comes from get() on its provider when injectMembers runs, and create is a static factory.
 * The inherited fields are set through BaseActivity_MembersInjector, while the service is set by
 * this class's own static injectService.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class PaymentCollectionHelpActivity_MembersInjector implements MembersInjector<PaymentCollectionHelpActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> serviceProvider;

  public PaymentCollectionHelpActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> serviceProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<PaymentCollectionHelpActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<ElveZaServicev2> serviceProvider) {
    return new PaymentCollectionHelpActivity_MembersInjector(contextProvider, busProvider, serviceProvider);
  }

  @Override
  public void injectMembers(PaymentCollectionHelpActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    // The service is set after the base fields, by a helper that can also be called on its own
    // with any instance.
    injectService(instance, serviceProvider.get());
  }

  /**
   * Assigns the field directly, so service must stay visible to this package and not be private.
   */
  public static void injectService(PaymentCollectionHelpActivity instance,
      ElveZaServicev2 service) {
    instance.service = service;
  }
}
