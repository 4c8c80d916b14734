/*
 * Injects an ARReportsActivity through Dagger's MembersInjector. The inherited Context and Otto
 * Bus fields are set through BaseActivity_MembersInjector. The activity's factory field receives
 * an ARReportsViewModelFactory, the type ARReportsModule builds, rather than a
 * CustomViewModelFactory. Values are taken from the three stored providers only when injectMembers
 * is called.
 */
package in.elveza.ar_reports.ui;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.ar_reports.di.ARReportsViewModelFactory;
import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class ARReportsActivity_MembersInjector implements MembersInjector<ARReportsActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ARReportsViewModelFactory> factoryProvider;

  public ARReportsActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ARReportsViewModelFactory> factoryProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ARReportsActivity> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ARReportsViewModelFactory> factoryProvider) {
    return new ARReportsActivity_MembersInjector(contextProvider, busProvider, factoryProvider);
  }

  @Override
  public void injectMembers(ARReportsActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Assigns the given factory as is, so a null from the provider leaves the field null without an
   * error here.
   */
  public static void injectFactory(ARReportsActivity instance, ARReportsViewModelFactory factory) {
    instance.factory = factory;
  }
}
