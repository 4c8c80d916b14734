/*
 * Injects Context, Bus and ElveZaServicev2 into a CustomerSummaryFragment. The base-class context
 * and bus are set through FragmentBase_MembersInjector, then the subclass's own context, bus and
 * service fields. Only the three providers are stored, and each field assignment calls get() on
 * its own.
 */
package in.elveza.fragment;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.FragmentBase_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class CustomerSummaryFragment_MembersInjector implements MembersInjector<CustomerSummaryFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> elveZaServicev2Provider;

  public CustomerSummaryFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServicev2Provider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.elveZaServicev2Provider = elveZaServicev2Provider;
  }

  /**
   * Static factory equal to calling the constructor with the same three providers.
   */
  public static MembersInjector<CustomerSummaryFragment> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServicev2Provider) {
    return new CustomerSummaryFragment_MembersInjector(contextProvider, busProvider, elveZaServicev2Provider);
  }

  @Override
  public void injectMembers(CustomerSummaryFragment instance) {
    // Base fields go first. Because contextProvider and busProvider are each read twice, the base
    // and subclass copies are the same object only when the provider hands back one instance.
    FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
    FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
    injectContext(instance, contextProvider.get());
    injectBus(instance, busProvider.get());
    injectElveZaServicev2(instance, elveZaServicev2Provider.get());
  }

  public static void injectContext(in.elveza.fragment.CustomerSummaryFragment instance,
      Context context) {
    instance.context = context;
  }

  public static void injectBus(in.elveza.fragment.CustomerSummaryFragment instance, Bus bus) {
    instance.bus = bus;
  }

  /**
   * Plain field assignment; being static, it needs no injector instance and can set the service on
   * any fragment passed in.
   */
  public static void injectElveZaServicev2(
      in.elveza.fragment.CustomerSummaryFragment instance,
      ElveZaServicev2 elveZaServicev2) {
    instance.elveZaServicev2 = elveZaServicev2;
  }
}
