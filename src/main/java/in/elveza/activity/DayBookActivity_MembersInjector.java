/*
 * Injects DayBookActivity's context and bus through ActivityBase's injectors, then sets the
 * activity's own bus field as well.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.ActivityBase_MembersInjector;

import javax.inject.Provider;

public final class DayBookActivity_MembersInjector
    implements MembersInjector<DayBookActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public DayBookActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<DayBookActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    return new DayBookActivity_MembersInjector(contextProvider, busProvider);
  }

  /**
   * busProvider.get() is called twice, so the two bus fields point to the same object only if the
   * provider returns the same one each time.
   */
  @Override
  public void injectMembers(DayBookActivity instance) {
    ActivityBase_MembersInjector.injectContext(instance, contextProvider.get());
    ActivityBase_MembersInjector.injectBus(instance, busProvider.get());
    injectBus(instance, busProvider.get());
  }

  public static void injectBus(DayBookActivity instance, Bus bus) {
    instance.bus = bus;
  }
}
