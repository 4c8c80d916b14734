/*
 * Sets FinancialYearSettingsBottomSheetFragment's injected context field from a Dagger provider.
 * injectMembers takes a new value from the provider on each call and hands it to injectContext,
 * which can also be used on its own to set the field directly.
 */
package in.elveza.fragment;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinancialYearSettingsBottomSheetFragment_MembersInjector implements MembersInjector<FinancialYearSettingsBottomSheetFragment> {
  /**
   * Queried on every injectMembers call rather than once at construction.
   */
  private final Provider<Context> contextProvider;

  public FinancialYearSettingsBottomSheetFragment_MembersInjector(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<FinancialYearSettingsBottomSheetFragment> create(
      Provider<Context> contextProvider) {
    return new FinancialYearSettingsBottomSheetFragment_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(FinancialYearSettingsBottomSheetFragment instance) {
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(FinancialYearSettingsBottomSheetFragment instance,
      Context context) {
    // Overwrites any earlier value, so injecting again replaces the context.
    instance.context = context;
  }
}
