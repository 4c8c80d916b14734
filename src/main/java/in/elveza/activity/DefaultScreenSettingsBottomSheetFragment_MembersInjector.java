/*
 * Sets the bottom sheet's context field by asking the provider for one value on each injectMembers
 * call. The value is assigned straight to the field, so that field cannot be private.
 */
package in.elveza.activity;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DefaultScreenSettingsBottomSheetFragment_MembersInjector implements MembersInjector<DefaultScreenSettingsBottomSheetFragment> {
  private final Provider<Context> contextProvider;

  public DefaultScreenSettingsBottomSheetFragment_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(DefaultScreenSettingsBottomSheetFragment instance) {
    injectContext(instance, contextProvider.get());
  }

  public static MembersInjector<DefaultScreenSettingsBottomSheetFragment> create(
      Provider<Context> contextProvider) {
    return new DefaultScreenSettingsBottomSheetFragment_MembersInjector(contextProvider);
  }

  /**
   * Assigns the given context directly, without going through a provider.
   */
  public static void injectContext(DefaultScreenSettingsBottomSheetFragment instance,
      Context context) {
    instance.context = context;
  }
}
