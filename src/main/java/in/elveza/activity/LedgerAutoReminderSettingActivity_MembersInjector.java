/*
 * Fills in a Context and an otto Bus on the auto reminder settings activity. injectMembers sets
 * the ActivityBase fields through that class's injector, then sets the activity's own context
 * field, taking a separate value from the context provider for each.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.ActivityBase_MembersInjector;

import javax.inject.Provider;

public final class LedgerAutoReminderSettingActivity_MembersInjector implements MembersInjector<LedgerAutoReminderSettingActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public LedgerAutoReminderSettingActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<LedgerAutoReminderSettingActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider) {
    return new LedgerAutoReminderSettingActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(LedgerAutoReminderSettingActivity instance) {
    ActivityBase_MembersInjector.injectContext(instance, contextProvider.get());
    ActivityBase_MembersInjector.injectBus(instance, busProvider.get());
    // Writes the context field declared on LedgerAutoReminderSettingActivity itself, which its
    // onCreate also assigns.
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(LedgerAutoReminderSettingActivity instance,
      Context context) {
    instance.context = context;
  }
}
