/*
 * Dagger members injector for ViewAddEditFrequencyActivity. injectMembers takes one value from
 * each of the three providers and assigns them to the activity. The context and bus fields are set
 * through BaseActivity_MembersInjector, and the factory field is set here.
 */
package in.elveza.ar_view_add_edit_frequency;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.fragment.common.CustomViewModelFactory;
import in.elveza.framework.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class ViewAddEditFrequencyActivity_MembersInjector implements MembersInjector<ViewAddEditFrequencyActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<CustomViewModelFactory> factoryProvider;

  public ViewAddEditFrequencyActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<CustomViewModelFactory> factoryProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ViewAddEditFrequencyActivity> create(
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<CustomViewModelFactory> factoryProvider) {
    return new ViewAddEditFrequencyActivity_MembersInjector(
        contextProvider, busProvider, factoryProvider);
  }

  @Override
  public void injectMembers(ViewAddEditFrequencyActivity instance) {
    // Provider.get() is called again on every injectMembers call, so whether the activity receives
    // a new or shared instance depends on each provider.
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectBus(instance, busProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Static so that callers already holding a factory can assign it directly; it writes the field
   * as given, without a null check.
   */
  public static void injectFactory(
      ViewAddEditFrequencyActivity instance, CustomViewModelFactory factory) {
    instance.factory = factory;
  }
}
