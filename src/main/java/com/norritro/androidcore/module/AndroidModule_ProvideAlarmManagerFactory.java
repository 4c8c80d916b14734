/*
 * Wraps AndroidModule.provideAlarmManager as a Provider<AlarmManager>: get() fetches a Context
 * from contextProvider, asks the module for the alarm service through it, and checks that the
 * result is non-null.
 */
package com.norritro.androidcore.module;

import android.app.AlarmManager;
import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideAlarmManagerFactory
    implements Provider<AlarmManager> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideAlarmManagerFactory(
      AndroidModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AlarmManager get() {
    return provideAlarmManager(module, contextProvider.get());
  }

  public static AndroidModule_ProvideAlarmManagerFactory create(
      AndroidModule module, Provider<Context> contextProvider) {
    return new AndroidModule_ProvideAlarmManagerFactory(module, contextProvider);
  }

  /**
   * This static form lets callers that already hold a Context skip the provider; if the module
   * returns null, such as from a failed system-service lookup, checkNotNull throws with the
   * message below.
   */
  public static AlarmManager provideAlarmManager(AndroidModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideAlarmManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
