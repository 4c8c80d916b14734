/*
 * Injects an OutstandingActivity: the base-activity injector sets the inherited context and bus
 * fields, and then the activity's own bus field is set as well.
 */
package in.elveza.outstanding;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class OutstandingActivity_MembersInjector implements MembersInjector<OutstandingActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public OutstandingActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<OutstandingActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    return new OutstandingActivity_MembersInjector(contextProvider, busProvider);
  }

  /**
   * Calls busProvider.get() twice, once for the base field and once for the activity's field, so
   * the two fields hold the same object only if the Bus binding returns a shared instance.
   */
  @Override
  public void injectMembers(OutstandingActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectBus(OutstandingActivity instance, Bus bus) {
    instance.bus = bus;
  }
}
