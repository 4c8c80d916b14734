/*
 * Fills an OutstandingFragment's injected fields after it is constructed. The base fragment
 * injector sets the context and bus it inherits, and this class sets the view-model factory. Each
 * injectMembers call asks every provider for its value at that moment.
 */
package in.elveza.outstanding;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.fragment.common.CustomViewModelFactory;
import in.elveza.framework.FragmentBase_MembersInjector;

import javax.inject.Provider;

public final class OutstandingFragment_MembersInjector implements MembersInjector<OutstandingFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<CustomViewModelFactory> factoryProvider;

  public OutstandingFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<CustomViewModelFactory> factoryProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<OutstandingFragment> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<CustomViewModelFactory> factoryProvider) {
    return new OutstandingFragment_MembersInjector(contextProvider, busProvider, factoryProvider);
  }

  @Override
  public void injectMembers(OutstandingFragment instance) {
    FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
    FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Assigns the field directly, so a component that already holds a factory can call this without
   * going through injectMembers.
   */
  public static void injectFactory(OutstandingFragment instance, CustomViewModelFactory factory) {
    instance.factory = factory;
  }
}
