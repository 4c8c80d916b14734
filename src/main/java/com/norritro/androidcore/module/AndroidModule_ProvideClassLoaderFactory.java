/*
 * Serves a Context's ClassLoader as a Provider<ClassLoader> by delegating to
 * AndroidModule.provideClassLoader with a Context fetched on each call; the create method and the
 * constructor build the same object.
 */
package com.norritro.androidcore.module;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideClassLoaderFactory
    implements Provider<ClassLoader> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideClassLoaderFactory(
      AndroidModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ClassLoader get() {
    return provideClassLoader(module, contextProvider.get());
  }

  public static AndroidModule_ProvideClassLoaderFactory create(
      AndroidModule module, Provider<Context> contextProvider) {
    return new AndroidModule_ProvideClassLoaderFactory(module, contextProvider);
  }

  /**
   * Fails fast with the message below when the module yields null, instead of passing a null
   * loader to the caller.
   */
  public static ClassLoader provideClassLoader(AndroidModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideClassLoader(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
