/*
 * Sets SplashScreen's injected context from a Provider; injectMembers hands the value to the
 * static injectContext, which assigns the field directly, so that field must stay visible within
 * this package.
 */
package in.elveza.activity;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreen_MembersInjector implements MembersInjector<SplashScreen> {
  private final Provider<Context> contextProvider;

  public SplashScreen_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<SplashScreen> create(Provider<Context> contextProvider) {
    return new SplashScreen_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(SplashScreen instance) {
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(SplashScreen instance, Context context) {
    instance.context = context;
  }
}
