/*
 * Injects only the inherited Context and Bus into a NoTallyFragment, which, unlike the other
 * injectors in this package, gets no service from this injector.
 */
package in.elveza.fragment.signin_signup_flow;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.FragmentBase_MembersInjector;

import javax.inject.Provider;

public final class NoTallyFragment_MembersInjector implements MembersInjector<NoTallyFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  public NoTallyFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<NoTallyFragment> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider) {
    return new NoTallyFragment_MembersInjector(contextProvider, busProvider);
  }

  @Override
  public void injectMembers(NoTallyFragment instance) {
    // Both values are fetched from their providers at call time and passed to the base-class
    // helpers, context first.
    FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
    FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
  }
}
