/*
 * Fills the Context and Bus fields of WelcomeScreenFragment by passing the fragment to
 * FragmentBase_MembersInjector's static injectContext and injectBus. Each injectMembers call takes
 * one value from each provider, the context before the bus.
 */
package in.elveza.fragment;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.FragmentBase_MembersInjector;

import javax.inject.Provider;

public final class WelcomeScreenFragment_MembersInjector implements MembersInjector<WelcomeScreenFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public WelcomeScreenFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<WelcomeScreenFragment> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    return new WelcomeScreenFragment_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(WelcomeScreenFragment instance) {
    // Assigning through the static setters means no field is written directly here; the context is
    // set before the bus.
    FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
    FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
  }
}
