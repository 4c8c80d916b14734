/*
 * Makes AndroidModule.provideNotificationManager available as a Provider<NotificationManager>.
 * Every get() asks contextProvider for a Context, passes it to the module's system-service lookup,
 * and refuses a null manager.
 */
package com.norritro.androidcore.module;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideNotificationManagerFactory
    implements Provider<NotificationManager> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  /**
   * Both dependencies are stored as given; neither is checked here, so a null module or provider
   * only fails when get() runs.
   */
  public AndroidModule_ProvideNotificationManagerFactory(
      AndroidModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    return provideNotificationManager(module, contextProvider.get());
  }

  public static AndroidModule_ProvideNotificationManagerFactory create(
      AndroidModule module, Provider<Context> contextProvider) {
    return new AndroidModule_ProvideNotificationManagerFactory(module, contextProvider);
  }

  public static NotificationManager provideNotificationManager(AndroidModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideNotificationManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
