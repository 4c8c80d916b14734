/*
 * Dagger member injector for CameraActivity that sets the base context and bus, then writes
 * context once more through injectContext.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.ActivityBase_MembersInjector;

import javax.inject.Provider;

public final class CameraActivity_MembersInjector implements MembersInjector<CameraActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public CameraActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<CameraActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    return new CameraActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(CameraActivity instance) {
    ActivityBase_MembersInjector.injectContext(instance, contextProvider.get());
    ActivityBase_MembersInjector.injectBus(instance, busProvider.get());
    // This second write calls contextProvider.get() again, separately from the call above, and
    // assigns instance.context directly.
    injectContext(instance, contextProvider.get());
  }

  /**
   * Direct field assignment means the context field must stay visible to this package.
   */
  public static void injectContext(CameraActivity instance, Context context) {
    instance.context = context;
  }
}
