/*
 * Offers AndroidModule.provideInputMethodManager as a Provider<InputMethodManager>, looking up the
 * input-method system service from the module's stored application on each get().
 */
package com.norritro.androidcore.module;

import android.view.inputmethod.InputMethodManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideInputMethodManagerFactory
    implements Provider<InputMethodManager> {
  private final AndroidModule module;

  public AndroidModule_ProvideInputMethodManagerFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public InputMethodManager get() {
    return provideInputMethodManager(module);
  }

  public static AndroidModule_ProvideInputMethodManagerFactory create(AndroidModule module) {
    return new AndroidModule_ProvideInputMethodManagerFactory(module);
  }

  /**
   * The module casts whatever the service lookup returns; if that is null, checkNotNull throws
   * here with the message below instead of returning it.
   */
  public static InputMethodManager provideInputMethodManager(AndroidModule instance) {
    return Preconditions.checkNotNull(
        instance.provideInputMethodManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
