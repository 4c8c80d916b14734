/*
 * Dagger's member injector for NotificationSettingsActivity. injectMembers fills ActivityBase's
 * context and bus through that class's injector, then sets alarmService, fetching each value from
 * its provider at the moment of injection; create and the constructor only store the providers.
 * onCreate assigns a new AlarmService right after injection, so the value set here is replaced
 * before the screen uses it.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.ActivityBase_MembersInjector;
import in.elveza.service.AlarmService;

import javax.inject.Provider;

public final class NotificationSettingsActivity_MembersInjector implements MembersInjector<NotificationSettingsActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<AlarmService> alarmServiceProvider;

  public NotificationSettingsActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<AlarmService> alarmServiceProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.alarmServiceProvider = alarmServiceProvider;
  }

  public static MembersInjector<NotificationSettingsActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<AlarmService> alarmServiceProvider) {
    return new NotificationSettingsActivity_MembersInjector(contextProvider, busProvider, alarmServiceProvider);
  }

  @Override
  public void injectMembers(NotificationSettingsActivity instance) {
    ActivityBase_MembersInjector.injectContext(instance, contextProvider.get());
    ActivityBase_MembersInjector.injectBus(instance, busProvider.get());
    injectAlarmService(instance, alarmServiceProvider.get());
  }

  /**
   * Writes the field directly, which works because alarmService is protected and this class shares
   * its package.
   */
  public static void injectAlarmService(NotificationSettingsActivity instance,
      AlarmService alarmService) {
    instance.alarmService = alarmService;
  }
}
