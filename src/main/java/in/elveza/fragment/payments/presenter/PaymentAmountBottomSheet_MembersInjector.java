/*
 * Dagger members injector for PaymentAmountBottomSheet: it holds providers for the service and the
 * context and writes one value from each into the sheet's public @Inject fields.
 */
package in.elveza.fragment.payments.presenter;

import android.content.Context;

import dagger.MembersInjector;

import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class PaymentAmountBottomSheet_MembersInjector implements MembersInjector<PaymentAmountBottomSheet> {
  private final Provider<ElveZaServicev2> elveZaServiceV2Provider;

  private final Provider<Context> contextProvider;

  public PaymentAmountBottomSheet_MembersInjector(
      Provider<ElveZaServicev2> elveZaServiceV2Provider,
      Provider<Context> contextProvider) {
    this.elveZaServiceV2Provider = elveZaServiceV2Provider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<PaymentAmountBottomSheet> create(
      Provider<ElveZaServicev2> elveZaServiceV2Provider,
      Provider<Context> contextProvider) {
    return new PaymentAmountBottomSheet_MembersInjector(elveZaServiceV2Provider, contextProvider);
  }

  /**
   * Each call takes a fresh value from each provider, setting the service and then the context.
   * onCreateView reads context right after injection.
   */
  @Override
  public void injectMembers(PaymentAmountBottomSheet instance) {
    injectElveZaServiceV2(instance, elveZaServiceV2Provider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectElveZaServiceV2(PaymentAmountBottomSheet instance,
      ElveZaServicev2 elveZaServiceV2) {
    instance.elveZaServiceV2 = elveZaServiceV2;
  }

  public static void injectContext(PaymentAmountBottomSheet instance, Context context) {
    instance.context = context;
  }
}
