/*
 * Injects a SignUpPasswordFragment with the same three dependencies as the other sign-up
 * injectors: providers stored at construction, values read through get() on every injectMembers
 * call and written into the fragment.
 */
package in.elveza.fragment.signin_signup_flow;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import in.elveza.framework.FragmentBase_MembersInjector;
import in.elveza.impl.ElveZaServicev2;

import javax.inject.Provider;

public final class SignUpPasswordFragment_MembersInjector implements MembersInjector<SignUpPasswordFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ElveZaServicev2> serviceProvider;

  public SignUpPasswordFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> serviceProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<SignUpPasswordFragment> create(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<ElveZaServicev2> serviceProvider) {
    // Static entry point that only forwards its three providers to the constructor.
    return new SignUpPasswordFragment_MembersInjector(contextProvider, busProvider, serviceProvider);
  }

  @Override
  public void injectMembers(SignUpPasswordFragment instance) {
    FragmentBase_MembersInjector.injectContext(instance, contextProvider.get());
    FragmentBase_MembersInjector.injectBus(instance, busProvider.get());
    // Runs after the two base-class calls, keeping the inherited members ahead of the subclass
    // one.
    injectService(instance, serviceProvider.get());
  }

  /**
   * No null check; whatever the provider returned is stored.
   */
  public static void injectService(SignUpPasswordFragment instance, ElveZaServicev2 service) {
    instance.service = service;
  }
}
