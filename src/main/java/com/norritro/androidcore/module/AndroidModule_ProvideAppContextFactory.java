/*
 * Exposes AndroidModule.provideAppContext as a Provider<Context> that needs nothing but the
 * module. Each get() calls the module again and checks that the returned application context is
 * non-null before handing it out.
 */
package com.norritro.androidcore.module;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideAppContextFactory
    implements Provider<Context> {
  private final AndroidModule module;

  public AndroidModule_ProvideAppContextFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideAppContext(module);
  }

  public static AndroidModule_ProvideAppContextFactory create(AndroidModule module) {
    return new AndroidModule_ProvideAppContextFactory(module);
  }

  public static Context provideAppContext(AndroidModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAppContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
