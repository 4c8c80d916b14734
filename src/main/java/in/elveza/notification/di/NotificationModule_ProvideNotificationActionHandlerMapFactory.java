/*
 * Hands Dagger a NotificationActionHandlerMap by delegating to the module's @Provides method on
 * every get(), so each call returns whatever the module builds then. The static helper throws a
 * NullPointerException with the given message if that method returns null, because the method is
 * not marked @Nullable.
 */
package in.elveza.notification.di;

import dagger.internal.Preconditions;

import in.elveza.notification.notificationhandler.NotificationActionHandlerMap;

import javax.inject.Provider;

public final class NotificationModule_ProvideNotificationActionHandlerMapFactory implements Provider<NotificationActionHandlerMap> {
  private final NotificationModule module;

  public NotificationModule_ProvideNotificationActionHandlerMapFactory(NotificationModule module) {
    this.module = module;
  }

  @Override
  public NotificationActionHandlerMap get() {
    return provideNotificationActionHandlerMap(module);
  }

  public static NotificationModule_ProvideNotificationActionHandlerMapFactory create(
      NotificationModule module) {
    return new NotificationModule_ProvideNotificationActionHandlerMapFactory(module);
  }

  public static NotificationActionHandlerMap provideNotificationActionHandlerMap(
      NotificationModule instance) {
    return Preconditions.checkNotNull(instance.provideNotificationActionHandlerMap(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
