/*
 * Fills a PaymentCollectionFragment from three Dagger providers. The inherited Context and Bus go
 * through FragmentBase_MembersInjector, and the fragment's own paymentViewModelFactory field is
 * set by this class's static injector. Values are fetched only when injectMembers runs.
 */
package in.elveza.addbank.presentation.utils;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.addbank.di.PaymentViewModelFactory;
import in.elveza.framework.FragmentBase_MembersInjector;

import javax.inject.Provider;

public final class PaymentCollectionFragment_MembersInjector implements MembersInjector<PaymentCollectionFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<PaymentViewModelFactory> paymentViewModelFactoryProvider;

  public PaymentCollectionFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider,
      Provider<PaymentViewModelFactory> paymentViewModelFactoryProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.paymentViewModelFactoryProvider = paymentViewModelFactoryProvider;
  }

  public static MembersInjector<PaymentCollectionFragment> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<PaymentViewModelFactory> paymentViewModelFactoryProvider) {
    return new PaymentCollectionFragment_MembersInjector(contextProvider, busProvider, paymentViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PaymentCollectionFragment instance) {
    FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
    FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
    // Runs after the two base-class injections, so all three fields are set before injectMembers
    // returns.
    injectPaymentViewModelFactory(instance, paymentViewModelFactoryProvider.get());
  }

  /**
   * A direct field write, so the fragment's paymentViewModelFactory must be visible from this
   * package.
   */
  public static void injectPaymentViewModelFactory(PaymentCollectionFragment instance,
      PaymentViewModelFactory paymentViewModelFactory) {
    instance.paymentViewModelFactory = paymentViewModelFactory;
  }
}
