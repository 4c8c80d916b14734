/*
 * Supplies a TimePeriodSettingsActivity with the context and event bus fields declared on
 * ActivityBase. Each injectMembers call asks each provider for a value with get() and passes it to
 * ActivityBase's injection setters.
 */
package in.elveza.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.ActivityBase_MembersInjector;

import javax.inject.Provider;

public final class TimePeriodSettingsActivity_MembersInjector implements MembersInjector<TimePeriodSettingsActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public TimePeriodSettingsActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<TimePeriodSettingsActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    return new TimePeriodSettingsActivity_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(TimePeriodSettingsActivity instance) {
    ActivityBase_MembersInjector.injectContext(instance, contextProvider.get());
    ActivityBase_MembersInjector.injectBus(instance, busProvider.get());
  }
}
