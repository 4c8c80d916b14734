/*
 * Presents AndroidModule.provideDefaultSharedPreferences as a Provider<SharedPreferences> that
 * needs no input beyond the module. get() goes through the static method, which rejects null, so
 * both entry points enforce the same non-null rule.
 */
package com.norritro.androidcore.module;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideDefaultSharedPreferencesFactory
    implements Provider<SharedPreferences> {
  private final AndroidModule module;

  public AndroidModule_ProvideDefaultSharedPreferencesFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    // Each call reaches PreferenceManager again rather than reusing an instance held by this
    // factory.
    return provideDefaultSharedPreferences(module);
  }

  public static AndroidModule_ProvideDefaultSharedPreferencesFactory create(AndroidModule module) {
    return new AndroidModule_ProvideDefaultSharedPreferencesFactory(module);
  }

  public static SharedPreferences provideDefaultSharedPreferences(AndroidModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDefaultSharedPreferences(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
