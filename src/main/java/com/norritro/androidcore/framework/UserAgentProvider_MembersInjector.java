/*
 * Fills the four injected fields of a UserAgentProvider from Dagger providers. injectMembers pulls
 * one value from each provider and passes it to the matching static setter, which assigns the
 * field directly.
 */
package com.norritro.androidcore.framework;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserAgentProvider_MembersInjector implements MembersInjector<UserAgentProvider> {
  private final Provider<ApplicationInfo> appInfoProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PackageInfo> infoProvider;

  private final Provider<ClassLoader> classLoaderProvider;

  public UserAgentProvider_MembersInjector(Provider<ApplicationInfo> appInfoProvider,
      Provider<Context> contextProvider, Provider<PackageInfo> infoProvider,
      Provider<ClassLoader> classLoaderProvider) {
    this.appInfoProvider = appInfoProvider;
    this.contextProvider = contextProvider;
    this.infoProvider = infoProvider;
    this.classLoaderProvider = classLoaderProvider;
  }

  /**
   * Equivalent to the constructor; the providers are stored, not called, until injectMembers runs.
   */
  public static MembersInjector<UserAgentProvider> create(Provider<ApplicationInfo> appInfoProvider,
      Provider<Context> contextProvider, Provider<PackageInfo> infoProvider,
      Provider<ClassLoader> classLoaderProvider) {
    return new UserAgentProvider_MembersInjector(appInfoProvider, contextProvider, infoProvider, classLoaderProvider);
  }

  @Override
  public void injectMembers(UserAgentProvider instance) {
    // Each get() runs again on every injection, so whether instances are shared depends on the
    // providers' bindings. Fields are set in the order appInfo, context, info, classLoader.
    injectAppInfo(instance, appInfoProvider.get());
    injectContext(instance, contextProvider.get());
    injectInfo(instance, infoProvider.get());
    injectClassLoader(instance, classLoaderProvider.get());
  }

  /**
   * The static setters write the target's fields directly, so those fields must be visible from
   * this package; each setter can also be called alone to set a single field.
   */
  public static void injectAppInfo(UserAgentProvider instance, ApplicationInfo appInfo) {
    instance.appInfo = appInfo;
  }

  public static void injectContext(UserAgentProvider instance, Context context) {
    instance.context = context;
  }

  public static void injectInfo(UserAgentProvider instance, PackageInfo info) {
    instance.info = info;
  }

  public static void injectClassLoader(UserAgentProvider instance, ClassLoader classLoader) {
    instance.classLoader = classLoader;
  }
}
