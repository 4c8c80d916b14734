/*
 * Fills the dependency fields of AutoReminderSchedulerSettingsActivity from four providers. The
 * context and bus are set through BaseActivity_MembersInjector's helpers, while the service and
 * view model factory are written straight into the activity's own fields. injectMembers pulls a
 * value from each provider on every call, so whether activities share objects or get fresh ones
 * depends on how those providers are built.
 */
package in.elveza.ar_scheduler_settings;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.fragment.common.CustomViewModelFactory;
import in.elveza.framework.BaseActivity_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class AutoReminderSchedulerSettingsActivity_MembersInjector implements MembersInjector<AutoReminderSchedulerSettingsActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> serviceProvider;

  private final Provider<CustomViewModelFactory> factoryProvider;

  public AutoReminderSchedulerSettingsActivity_MembersInjector(
      Provider<Context> contextProvider,
      Provider<Bus> busProvider,
      Provider<ElveZaServicev2> serviceProvider,
      Provider<CustomViewModelFactory> factoryProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.serviceProvider = serviceProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<AutoReminderSchedulerSettingsActivity> create(
      Provider<Context> contextProvider,
      Provider<Bus> busProvider,
      Provider<ElveZaServicev2> serviceProvider,
      Provider<CustomViewModelFactory> factoryProvider) {
    return
        new AutoReminderSchedulerSettingsActivity_MembersInjector(
            contextProvider, busProvider, serviceProvider, factoryProvider);
  }

  /**
   * Base-class fields are set first, then the subclass's own. Each provider's get() runs once per
   * call, so injecting two activities asks every provider twice.
   */
  @Override
  public void injectMembers(
          AutoReminderSchedulerSettingsActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectService(instance, serviceProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Static so other code can reuse it without a provider-holding instance. It assigns the field
   * directly, which needs service to be visible from this package, and it stores null exactly as
   * given.
   */
  public static void injectService(
          AutoReminderSchedulerSettingsActivity instance, ElveZaServicev2 service) {
    instance.service = service;
  }

  public static void injectFactory(
          AutoReminderSchedulerSettingsActivity instance, CustomViewModelFactory factory) {
    instance.factory = factory;
  }
}
