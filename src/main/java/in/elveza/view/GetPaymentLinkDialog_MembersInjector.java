/*
 * Fills the three injected fields of GetPaymentLinkDialog from their providers. injectMembers
 * fetches each dependency anew on every call and assigns them in the order bus, context, service.
 * Each assignment goes through its own static method, which can also be called alone.
 */
package in.elveza.view;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class GetPaymentLinkDialog_MembersInjector implements MembersInjector<GetPaymentLinkDialog> {
  private final Provider<Bus> busProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ElveZaServicev2> elveZaServicev2Provider;

  /**
   * The providers are kept as given, and no value is fetched until injectMembers runs.
   */
  public GetPaymentLinkDialog_MembersInjector(Provider<Bus> busProvider,
      Provider<Context> contextProvider, Provider<ElveZaServicev2> elveZaServicev2Provider) {
    this.busProvider = busProvider;
    this.contextProvider = contextProvider;
    this.elveZaServicev2Provider = elveZaServicev2Provider;
  }

  /**
   * Static factory that takes the providers in the same order as the constructor.
   */
  public static MembersInjector<GetPaymentLinkDialog> create(Provider<Bus> busProvider,
      Provider<Context> contextProvider, Provider<ElveZaServicev2> elveZaServicev2Provider) {
    return new GetPaymentLinkDialog_MembersInjector(busProvider, contextProvider, elveZaServicev2Provider);
  }

  @Override
  public void injectMembers(GetPaymentLinkDialog instance) {
    injectBus(instance, busProvider.get());
    injectContext(instance, contextProvider.get());
    injectElveZaServicev2(instance, elveZaServicev2Provider.get());
  }

  public static void injectBus(GetPaymentLinkDialog instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectContext(GetPaymentLinkDialog instance, Context context) {
    instance.context = context;
  }

  public static void injectElveZaServicev2(GetPaymentLinkDialog instance,
      ElveZaServicev2 elveZaServicev2) {
    instance.elveZaServicev2 = elveZaServicev2;
  }
}
