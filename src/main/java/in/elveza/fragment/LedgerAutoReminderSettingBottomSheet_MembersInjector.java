/*
 * Dagger members injector that fills the fragment's context field: injectMembers takes one Context
 * from the provider and assigns it through injectContext. The fragment calls
 * Injector.getComponent().inject(this) in onCreateView before it builds its adapters, which use
 * this context.
 */
package in.elveza.fragment;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LedgerAutoReminderSettingBottomSheet_MembersInjector implements MembersInjector<LedgerAutoReminderSettingBottomSheet> {
  private final Provider<Context> contextProvider;

  public LedgerAutoReminderSettingBottomSheet_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<LedgerAutoReminderSettingBottomSheet> create(
      Provider<Context> contextProvider) {
    return new LedgerAutoReminderSettingBottomSheet_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(LedgerAutoReminderSettingBottomSheet instance) {
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(LedgerAutoReminderSettingBottomSheet instance, Context context) {
    // Direct field assignment works because the field is protected and both classes are in the
    // same package.
    instance.context = context;
  }
}
