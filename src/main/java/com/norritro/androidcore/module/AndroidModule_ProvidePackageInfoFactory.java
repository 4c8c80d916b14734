/*
 * Wraps AndroidModule.providePackageInfo as a Provider<PackageInfo> for the application's own
 * package. get() delegates to the static method, which adds a non-null check.
 */
package com.norritro.androidcore.module;

import android.content.pm.PackageInfo;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvidePackageInfoFactory
    implements Provider<PackageInfo> {
  private final AndroidModule module;

  public AndroidModule_ProvidePackageInfoFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public PackageInfo get() {
    return providePackageInfo(module);
  }

  public static AndroidModule_ProvidePackageInfoFactory create(AndroidModule module) {
    return new AndroidModule_ProvidePackageInfoFactory(module);
  }

  /**
   * A failed package lookup surfaces here as the RuntimeException thrown by the module, before the
   * null check is reached.
   */
  public static PackageInfo providePackageInfo(AndroidModule instance) {
    return Preconditions.checkNotNull(
        instance.providePackageInfo(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
