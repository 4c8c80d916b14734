/*
 * Supplies the Context the punch sheet needs by setting its context field from a provider.
 * injectMembers asks the provider on each call, while injectContext writes a given value directly.
 */
package in.elveza.fragment;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PunchInOutBottomSheetDialogFragment_MembersInjector
    implements MembersInjector<PunchInOutBottomSheetDialogFragment> {
  private final Provider<Context> contextProvider;

  public PunchInOutBottomSheetDialogFragment_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<PunchInOutBottomSheetDialogFragment> create(
      Provider<Context> contextProvider) {
    return new PunchInOutBottomSheetDialogFragment_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(PunchInOutBottomSheetDialogFragment instance) {
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(PunchInOutBottomSheetDialogFragment instance, Context context) {
    // Field injection sets the field from outside the class, so the field must not be private.
    instance.context = context;
  }
}
