/*
 * Dagger members injector that copies the service and context values from its two providers into
 * GstValidationBottomSheetFragment. create and the constructor only keep the providers.
 * injectMembers asks each provider for a value on every call and hands it to the matching static
 * setter. Each static setter writes a single field, so it can also be called on its own.
 */
package in.elveza.fragment;

import android.content.Context;

import dagger.MembersInjector;

import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

/**
 * Fills the public service and context fields of GstValidationBottomSheetFragment, in the order
 * the fields are declared.
 */
public final class GstValidationBottomSheetFragment_MembersInjector implements MembersInjector<GstValidationBottomSheetFragment> {
  private final Provider<ElveZaServicev2> elveZaServiceV2Provider;

  private final Provider<Context> contextProvider;

  public GstValidationBottomSheetFragment_MembersInjector(
      Provider<ElveZaServicev2> elveZaServiceV2Provider, Provider<Context> contextProvider) {
    this.elveZaServiceV2Provider = elveZaServiceV2Provider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<GstValidationBottomSheetFragment> create(
      Provider<ElveZaServicev2> elveZaServiceV2Provider, Provider<Context> contextProvider) {
    return new GstValidationBottomSheetFragment_MembersInjector(elveZaServiceV2Provider, contextProvider);
  }

  @Override
  public void injectMembers(GstValidationBottomSheetFragment instance) {
    // Calling get on every injection means the same instance is reused only when the provider's
    // binding is scoped.
    injectElveZaServiceV2(instance, elveZaServiceV2Provider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectElveZaServiceV2(GstValidationBottomSheetFragment instance,
      ElveZaServicev2 elveZaServiceV2) {
    instance.elveZaServiceV2 = elveZaServiceV2;
  }

  public static void injectContext(GstValidationBottomSheetFragment instance, Context context) {
    instance.context = context;
  }
}
