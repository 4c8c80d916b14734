/*
 * Injects an AutoReminderSchedulerSettingsActivity's dependencies from three providers.
 * injectMembers first sets the context and bus through the base class's injector, then sets the
 * activity's own ElveZaServicev2 field.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.ActivityBase_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class AutoReminderSchedulerSettingsActivity_MembersInjector implements MembersInjector<AutoReminderSchedulerSettingsActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> elveZaServiceV2Provider;

  public AutoReminderSchedulerSettingsActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.elveZaServiceV2Provider = elveZaServiceV2Provider;
  }

  public static MembersInjector<AutoReminderSchedulerSettingsActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<ElveZaServicev2> elveZaServiceV2Provider) {
    return new AutoReminderSchedulerSettingsActivity_MembersInjector(contextProvider, busProvider, elveZaServiceV2Provider);
  }

  @Override
  public void injectMembers(AutoReminderSchedulerSettingsActivity instance) {
    // Each get call asks its provider anew on every injection, so whether instances are shared
    // depends on how the providers are scoped.
    ActivityBase_MembersInjector.injectContext(instance, contextProvider.get());
    ActivityBase_MembersInjector.injectBus(instance, busProvider.get());
    injectElveZaServiceV2(instance, elveZaServiceV2Provider.get());
  }

  /**
   * Static and public so this one field can be set without a full injector instance; it assigns
   * the field directly, so that field cannot be private.
   */
  public static void injectElveZaServiceV2(AutoReminderSchedulerSettingsActivity instance,
      ElveZaServicev2 elveZaServiceV2) {
    instance.elveZaServiceV2 = elveZaServiceV2;
  }
}
