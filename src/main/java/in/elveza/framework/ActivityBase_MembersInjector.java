/*
 * Injects context and bus into an ActivityBase by handing each value to
 * BaseActivity_MembersInjector. injectMembers reads both providers once per call, context first
 * and then bus.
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
public final class ActivityBase_MembersInjector implements MembersInjector<ActivityBase> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public ActivityBase_MembersInjector(Provider<Context> contextProvider, Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  // Gives Dagger a MembersInjector typed for ActivityBase while reusing the base class's
  // field-setting code.
  public static MembersInjector<ActivityBase> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    return new ActivityBase_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(ActivityBase instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
  }

  // The fields are declared in BaseActivity, so these hand over to its injector.
  public static void injectContext(ActivityBase instance, Context context) {
    BaseActivity_MembersInjector.injectContext(instance, context);
  }

  // Lets callers set the bus on an ActivityBase through this class; the assignment itself happens
  // in BaseActivity_MembersInjector.
  public static void injectBus(ActivityBase instance, Bus bus) {
    BaseActivity_MembersInjector.injectBus(instance, bus);
  }
}
