/*
 * Supplies the public context field of StockItemSettingsBottomSheetFragment from a Dagger
 * Provider. create and the constructor only capture the provider, and injectMembers calls get()
 * once for each injection.
 */
package in.elveza.fragment;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StockItemSettingsBottomSheetFragment_MembersInjector implements MembersInjector<StockItemSettingsBottomSheetFragment> {
  private final Provider<Context> contextProvider;

  public StockItemSettingsBottomSheetFragment_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<StockItemSettingsBottomSheetFragment> create(
      Provider<Context> contextProvider) {
    return new StockItemSettingsBottomSheetFragment_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(StockItemSettingsBottomSheetFragment instance) {
    injectContext(instance, contextProvider.get());
  }

  /**
   * Sets the field that onCreateView reads right after calling inject on the Injector component.
   */
  public static void injectContext(StockItemSettingsBottomSheetFragment instance, Context context) {
    instance.context = context;
  }
}
