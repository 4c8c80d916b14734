/*
 * Dagger members injector for PaymentCollectionSettingsActivity that sets four fields. Context and
 * bus are inherited and set through BaseActivity_MembersInjector. The activity's own service and
 * paymentViewModelFactory fields are set through this class's static helpers. injectMembers calls
 * get() on each of the four providers in turn, in the order context, bus, service, view-model
 * factory, and create is a static factory taking the same four providers.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.addbank.di.PaymentViewModelFactory;
import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class PaymentCollectionSettingsActivity_MembersInjector implements MembersInjector<PaymentCollectionSettingsActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> serviceProvider;

  private final Provider<PaymentViewModelFactory> paymentViewModelFactoryProvider;

  public PaymentCollectionSettingsActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> serviceProvider,
      Provider<PaymentViewModelFactory> paymentViewModelFactoryProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.serviceProvider = serviceProvider;
    this.paymentViewModelFactoryProvider = paymentViewModelFactoryProvider;
  }

  public static MembersInjector<PaymentCollectionSettingsActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<ElveZaServicev2> serviceProvider,
      Provider<PaymentViewModelFactory> paymentViewModelFactoryProvider) {
    return new PaymentCollectionSettingsActivity_MembersInjector(contextProvider, busProvider, serviceProvider, paymentViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PaymentCollectionSettingsActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectService(instance, serviceProvider.get());
    // The view-model factory is set last; anything in the activity that builds view models needs
    // this field filled first.
    injectPaymentViewModelFactory(instance, paymentViewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, so service must be visible to this package.
   */
  public static void injectService(PaymentCollectionSettingsActivity instance,
      ElveZaServicev2 service) {
    instance.service = service;
  }

  /**
   * Also a direct assignment; paymentViewModelFactory must be non-private. The helper can be
   * called separately, for example with a different factory.
   */
  public static void injectPaymentViewModelFactory(PaymentCollectionSettingsActivity instance,
      PaymentViewModelFactory paymentViewModelFactory) {
    instance.paymentViewModelFactory = paymentViewModelFactory;
  }
}
