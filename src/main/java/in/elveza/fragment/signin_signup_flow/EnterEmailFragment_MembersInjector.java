/*
 * Injects an EnterEmailFragment's dependencies under Dagger's MembersInjector contract, holding
 * three providers and writing one value from each into the fragment on every injectMembers call.
 */
package in.elveza.fragment.signin_signup_flow;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.FragmentBase_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class EnterEmailFragment_MembersInjector implements MembersInjector<EnterEmailFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> serviceProvider;

  public EnterEmailFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> serviceProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<EnterEmailFragment> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> serviceProvider) {
    return new EnterEmailFragment_MembersInjector(contextProvider, busProvider, serviceProvider);
  }

  @Override
  public void injectMembers(EnterEmailFragment instance) {
    // Each get() runs per call; the inherited Context and Bus are set through the base-class
    // helpers before the subclass service.
    FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
    FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
    injectService(instance, serviceProvider.get());
  }

  /**
   * Static, so a service can be set without an injector; it writes the field directly, so that
   * field must stay visible to this package.
   */
  public static void injectService(EnterEmailFragment instance, ElveZaServicev2 service) {
    instance.service = service;
  }
}
