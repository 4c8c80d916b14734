/*
 * Injects ReportListFragment's dependencies: the context and event bus that live in its base
 * class, plus its own bus, auto-share repository and view-model factory. injectMembers fills the
 * base-class fields through FragmentBase_MembersInjector first, then the subclass fields, taking a
 * value from a provider for each. The bus provider is asked twice, once for the base field and
 * once for the subclass's own bus field.
 */
package in.elveza.fragment;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.fragment.autoshare.data.InvoiceAutoShareFeatureRepository;
import in.elveza.fragment.common.CustomViewModelFactory;
import in.elveza.framework.FragmentBase_MembersInjector;

import javax.inject.Provider;

public final class ReportListFragment_MembersInjector implements MembersInjector<ReportListFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<InvoiceAutoShareFeatureRepository> invoiceAutoShareFeatureRepositoryProvider;

  private final Provider<CustomViewModelFactory> factoryProvider;

  public ReportListFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider,
      Provider<InvoiceAutoShareFeatureRepository> invoiceAutoShareFeatureRepositoryProvider,
      Provider<CustomViewModelFactory> factoryProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.invoiceAutoShareFeatureRepositoryProvider = invoiceAutoShareFeatureRepositoryProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ReportListFragment> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider,
      Provider<InvoiceAutoShareFeatureRepository> invoiceAutoShareFeatureRepositoryProvider,
      Provider<CustomViewModelFactory> factoryProvider) {
    return new ReportListFragment_MembersInjector(contextProvider, busProvider, invoiceAutoShareFeatureRepositoryProvider, factoryProvider);
  }

  @Override
  public void injectMembers(ReportListFragment instance) {
    // Base-class fields are filled first, then the subclass's own fields.
    FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
    FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
    // Calls busProvider.get() again instead of reusing the value above; the two bus fields hold
    // one instance only if the provider returns the same object.
    injectBus(instance, busProvider.get());
    injectInvoiceAutoShareFeatureRepository(instance, invoiceAutoShareFeatureRepositoryProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Assigns the field directly, so the field must not be private.
   */
  public static void injectBus(ReportListFragment instance, Bus bus) {
    instance.bus = bus;
  }

  /**
   * Supplies the repository used for invoice auto-share.
   */
  public static void injectInvoiceAutoShareFeatureRepository(ReportListFragment instance,
      InvoiceAutoShareFeatureRepository invoiceAutoShareFeatureRepository) {
    instance.invoiceAutoShareFeatureRepository = invoiceAutoShareFeatureRepository;
  }

  /**
   * Supplies the factory the fragment uses to build its view models.
   */
  public static void injectFactory(ReportListFragment instance, CustomViewModelFactory factory) {
    instance.factory = factory;
  }
}
