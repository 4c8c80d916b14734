/*
 * Fills the injected fields of a DayBookActivity from three providers. injectMembers first sets
 * the context and bus held by the base activity through its injector, then sets this activity's
 * own bus and factory fields. The static inject methods let each field be assigned on its own.
 */
package in.elveza.daybook.ui;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.daybook.di.DayBookViewModelFactory;
import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class DayBookActivity_MembersInjector implements MembersInjector<DayBookActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<DayBookViewModelFactory> factoryProvider;

  public DayBookActivity_MembersInjector(Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<DayBookViewModelFactory> factoryProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<DayBookActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<DayBookViewModelFactory> factoryProvider) {
    return new DayBookActivity_MembersInjector(contextProvider, busProvider, factoryProvider);
  }

  @Override
  public void injectMembers(DayBookActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    // Each get call here and on the next line asks the provider separately, so the two bus fields
    // hold the same object only if busProvider returns one shared instance.
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectBus(instance, busProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectBus(DayBookActivity instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectFactory(DayBookActivity instance, DayBookViewModelFactory factory) {
    instance.factory = factory;
  }
}
