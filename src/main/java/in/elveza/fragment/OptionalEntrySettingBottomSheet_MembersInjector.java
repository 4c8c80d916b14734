/*
 * Fills the two injected fields of OptionalEntrySettingBottomSheet from providers. injectMembers
 * takes one value from each provider and assigns it through the static helpers, which write the
 * public fields directly. The sheet triggers this through Injector.getComponent().inject in
 * onCreateView.
 */
package in.elveza.fragment;

import android.content.Context;

import dagger.MembersInjector;

import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class OptionalEntrySettingBottomSheet_MembersInjector
    implements MembersInjector<OptionalEntrySettingBottomSheet> {
  private final Provider<Context> contextProvider;

  private final Provider<ElveZaServicev2> elveZaServicev2Provider;

  public OptionalEntrySettingBottomSheet_MembersInjector(
      Provider<Context> contextProvider,
      Provider<ElveZaServicev2> elveZaServicev2Provider) {
    this.contextProvider = contextProvider;
    this.elveZaServicev2Provider = elveZaServicev2Provider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<OptionalEntrySettingBottomSheet> create(
      Provider<Context> contextProvider,
      Provider<ElveZaServicev2> elveZaServicev2Provider) {
    return new OptionalEntrySettingBottomSheet_MembersInjector(
        contextProvider, elveZaServicev2Provider);
  }

  @Override
  public void injectMembers(OptionalEntrySettingBottomSheet instance) {
    // The providers are queried on every injection, so whether instances are shared depends on how
    // each provider is scoped.
    injectContext(instance, contextProvider.get());
    injectElveZaServicev2(instance, elveZaServicev2Provider.get());
  }

  public static void injectContext(OptionalEntrySettingBottomSheet instance, Context context) {
    instance.context = context;
  }

  public static void injectElveZaServicev2(OptionalEntrySettingBottomSheet instance,
      ElveZaServicev2 elveZaServicev2) {
    instance.elveZaServicev2 = elveZaServicev2;
  }
}
