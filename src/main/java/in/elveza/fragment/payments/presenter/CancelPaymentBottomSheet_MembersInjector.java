/*
 * Assigns CancelPaymentBottomSheet's two injectable fields from Dagger providers. injectMembers
 * calls each provider's get once per injection and writes elveZaServiceV2, then context, straight
 * into the public fields. The static helpers let a caller set one field alone, and create is a
 * factory equal to the constructor.
 */
package in.elveza.fragment.payments.presenter;

import android.content.Context;

import dagger.MembersInjector;

import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class CancelPaymentBottomSheet_MembersInjector implements MembersInjector<CancelPaymentBottomSheet> {
  private final Provider<ElveZaServicev2> elveZaServiceV2Provider;

  private final Provider<Context> contextProvider;

  public CancelPaymentBottomSheet_MembersInjector(
      Provider<ElveZaServicev2> elveZaServiceV2Provider, Provider<Context> contextProvider) {
    this.elveZaServiceV2Provider = elveZaServiceV2Provider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<CancelPaymentBottomSheet> create(
      Provider<ElveZaServicev2> elveZaServiceV2Provider, Provider<Context> contextProvider) {
    return new CancelPaymentBottomSheet_MembersInjector(elveZaServiceV2Provider, contextProvider);
  }

  @Override
  public void injectMembers(CancelPaymentBottomSheet instance) {
    // The two fields are independent, so their order does not matter; the sheet only needs both
    // set before setView installs its click handlers.
    injectElveZaServiceV2(instance, elveZaServiceV2Provider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectElveZaServiceV2(CancelPaymentBottomSheet instance,
      ElveZaServicev2 elveZaServiceV2) {
    instance.elveZaServiceV2 = elveZaServiceV2;
  }

  public static void injectContext(CancelPaymentBottomSheet instance, Context context) {
    instance.context = context;
  }
}
