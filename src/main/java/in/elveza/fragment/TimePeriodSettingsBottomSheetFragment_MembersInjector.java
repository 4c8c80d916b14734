/*
 * Supplies the fragment's context field from a Provider<Context>. create wraps the provider, and
 * injectMembers calls get() once per injection and hands the result to the static injectContext.
 * injectContext assigns the field directly, so the field cannot be private.
 */
package in.elveza.fragment;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimePeriodSettingsBottomSheetFragment_MembersInjector implements MembersInjector<TimePeriodSettingsBottomSheetFragment> {
  private final Provider<Context> contextProvider;

  public TimePeriodSettingsBottomSheetFragment_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<TimePeriodSettingsBottomSheetFragment> create(
      Provider<Context> contextProvider) {
    return new TimePeriodSettingsBottomSheetFragment_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(TimePeriodSettingsBottomSheetFragment instance) {
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(TimePeriodSettingsBottomSheetFragment instance, Context context) {
    instance.context = context;
  }
}
