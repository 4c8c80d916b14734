/*
 * Writes the injected context and bus into a BaseActivity's public fields. injectMembers pulls one
 * value from each provider and assigns it. The static injectContext and injectBus are reused by
 * the injectors for ActivityBase and ActivityReportBase.
 */
package in.elveza.framework;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public BaseActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    return new BaseActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectContext(instance, contextProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectContext(BaseActivity instance, Context context) {
    // Plain field assignment with no null check, so a null from the provider is stored as is.
    instance.context = context;
  }

  public static void injectBus(BaseActivity instance, Bus bus) {
    instance.bus = bus;
  }
}
