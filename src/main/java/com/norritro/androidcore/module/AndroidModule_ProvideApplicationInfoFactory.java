/*
 * Turns AndroidModule.provideApplicationInfo into a Provider<ApplicationInfo>. get() first
 * resolves a Context through contextProvider, then reads that context's ApplicationInfo through
 * the module, so the info describes whichever Context the provider supplies.
 */
package com.norritro.androidcore.module;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideApplicationInfoFactory
    implements Provider<ApplicationInfo> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideApplicationInfoFactory(
      AndroidModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApplicationInfo get() {
    return provideApplicationInfo(module, contextProvider.get());
  }

  public static AndroidModule_ProvideApplicationInfoFactory create(
      AndroidModule module, Provider<Context> contextProvider) {
    return new AndroidModule_ProvideApplicationInfoFactory(module, contextProvider);
  }

  /**
   * Instance and context must be non-null; the module's result goes through checkNotNull, which
   * throws with the given message if the module returns null.
   */
  public static ApplicationInfo provideApplicationInfo(AndroidModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideApplicationInfo(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
