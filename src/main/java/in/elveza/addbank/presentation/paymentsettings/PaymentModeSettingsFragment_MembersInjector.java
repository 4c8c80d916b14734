/*
 * Fills a PaymentModeSettingsFragment's dependencies from four Dagger providers. The inherited
 * Context and Bus are written through FragmentBase_MembersInjector, then this class's own static
 * injectors set the fragment's service and customViewModelFactory fields. The create method and
 * the constructor only keep the providers, and injectMembers fetches and assigns all four values
 * in one pass.
 */
package in.elveza.addbank.presentation.paymentsettings;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.addbank.data.PaymentServiceApi;
import in.elveza.addbank.di.PaymentViewModelFactory;
import in.elveza.framework.FragmentBase_MembersInjector;

import javax.inject.Provider;

public final class PaymentModeSettingsFragment_MembersInjector implements MembersInjector<PaymentModeSettingsFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<PaymentServiceApi> serviceProvider;

  private final Provider<PaymentViewModelFactory> customViewModelFactoryProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers, so building the injector
   * does not require the bound objects to exist yet.
   */
  public PaymentModeSettingsFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<PaymentServiceApi> serviceProvider,
      Provider<PaymentViewModelFactory> customViewModelFactoryProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.serviceProvider = serviceProvider;
    this.customViewModelFactoryProvider = customViewModelFactoryProvider;
  }

  public static MembersInjector<PaymentModeSettingsFragment> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<PaymentServiceApi> serviceProvider,
      Provider<PaymentViewModelFactory> customViewModelFactoryProvider) {
    return new PaymentModeSettingsFragment_MembersInjector(contextProvider, busProvider, serviceProvider, customViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PaymentModeSettingsFragment instance) {
    // Inherited fields are filled first, then the fragment's own service and factory, each from a
    // fresh get() call on its provider.
    FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
    FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
    injectService(instance, serviceProvider.get());
    injectCustomViewModelFactory(instance, customViewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so the field must stay reachable from this package; being static,
   * it can set a value without a provider or an injector instance.
   */
  public static void injectService(PaymentModeSettingsFragment instance,
      PaymentServiceApi service) {
    instance.service = service;
  }

  public static void injectCustomViewModelFactory(PaymentModeSettingsFragment instance,
      PaymentViewModelFactory customViewModelFactory) {
    instance.customViewModelFactory = customViewModelFactory;
  }
}
