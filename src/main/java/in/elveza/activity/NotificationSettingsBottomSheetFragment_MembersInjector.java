/*
 * Assigns the fragment's injected context and alarm service. injectMembers takes one value from
 * each provider, context first, and stores each through a static helper that writes the fragment's
 * public field directly, which is why those fields cannot be private.
 */
package in.elveza.activity;

import android.content.Context;

import dagger.MembersInjector;

import in.elveza.service.AlarmService;

import javax.inject.Provider;

public final class NotificationSettingsBottomSheetFragment_MembersInjector implements MembersInjector<NotificationSettingsBottomSheetFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<AlarmService> alarmServiceProvider;

  public NotificationSettingsBottomSheetFragment_MembersInjector(
      Provider<Context> contextProvider, Provider<AlarmService> alarmServiceProvider) {
    this.contextProvider = contextProvider;
    this.alarmServiceProvider = alarmServiceProvider;
  }

  /**
   * Wraps the two providers without resolving them; values are fetched only when injectMembers
   * runs, once per call.
   */
  public static MembersInjector<NotificationSettingsBottomSheetFragment> create(
      Provider<Context> contextProvider, Provider<AlarmService> alarmServiceProvider) {
    return new NotificationSettingsBottomSheetFragment_MembersInjector(contextProvider, alarmServiceProvider);
  }

  @Override
  public void injectMembers(NotificationSettingsBottomSheetFragment instance) {
    injectContext(instance, contextProvider.get());
    injectAlarmService(instance, alarmServiceProvider.get());
  }

  public static void injectContext(NotificationSettingsBottomSheetFragment instance,
      Context context) {
    instance.context = context;
  }

  public static void injectAlarmService(NotificationSettingsBottomSheetFragment instance,
      AlarmService alarmService) {
    instance.alarmService = alarmService;
  }
}
