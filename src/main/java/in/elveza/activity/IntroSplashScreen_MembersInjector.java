/*
 * Dagger member injector that fills an IntroSplashScreen from three providers: first the Context
 * and Bus fields it inherits from the base activity, set through BaseActivity_MembersInjector,
 * then its own vlogUtil field. Each provider is asked for a value on every injectMembers call, so
 * whether instances are shared depends on how those providers are scoped.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.analytics.VlogUtil;
import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class IntroSplashScreen_MembersInjector implements MembersInjector<IntroSplashScreen> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<VlogUtil> vlogUtilProvider;

  public IntroSplashScreen_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<VlogUtil> vlogUtilProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.vlogUtilProvider = vlogUtilProvider;
  }

  public static MembersInjector<IntroSplashScreen> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<VlogUtil> vlogUtilProvider) {
    return new IntroSplashScreen_MembersInjector(contextProvider, busProvider, vlogUtilProvider);
  }

  @Override
  public void injectMembers(IntroSplashScreen instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectVlogUtil(instance, vlogUtilProvider.get());
  }

  /**
   * Writes the field directly with no null check; being public and static, it can be called
   * without an injector instance.
   */
  public static void injectVlogUtil(IntroSplashScreen instance, VlogUtil vlogUtil) {
    instance.vlogUtil = vlogUtil;
  }
}
